/*
 * Wraps DynamicContestChatCardQuery.RefundTag.invoke as a Function1 object, returning the
 * RefundTag built from the given ResponseReader unchanged.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

private object SameTeamRefundTagReader : Function1<ResponseReader, DynamicContestChatCardQuery.RefundTag> {
  override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.RefundTag =
      DynamicContestChatCardQuery.RefundTag.invoke(reader)
}
