/*
 * Passes the ResponseReader to DynamicContestChatCardQuery.SameTeamRefund.invoke and returns its
 * result, giving that parser a Function1 shape with no extra logic.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

private object ContestSameTeamRefundReader : Function1<ResponseReader, DynamicContestChatCardQuery.SameTeamRefund> {
  override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.SameTeamRefund =
      DynamicContestChatCardQuery.SameTeamRefund.invoke(reader)
}
