/*
 * Exposes DynamicContestChatCardQuery.Match.invoke as a Function1, returning the Match that call
 * builds from the supplied ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

private object ContestMatchReader : Function1<ResponseReader, DynamicContestChatCardQuery.Match> {
  override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.Match =
      DynamicContestChatCardQuery.Match.invoke(reader)
}
