/*
 * Forwards the ResponseReader unchanged to DynamicContestChatCardQuery.Contest.invoke and returns
 * the Contest it builds, packaged as a Function1 object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

private object DataContestReader : Function1<ResponseReader, DynamicContestChatCardQuery.Contest> {
  override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.Contest =
      DynamicContestChatCardQuery.Contest.invoke(reader)
}
