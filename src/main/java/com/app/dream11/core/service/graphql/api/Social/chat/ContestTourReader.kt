/*
 * Exposes DynamicContestChatCardQuery.Tour.invoke as a Function1, returning the Tour that call
 * builds from the given ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

private object ContestTourReader : Function1<ResponseReader, DynamicContestChatCardQuery.Tour> {
  override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.Tour =
      DynamicContestChatCardQuery.Tour.invoke(reader)
}
