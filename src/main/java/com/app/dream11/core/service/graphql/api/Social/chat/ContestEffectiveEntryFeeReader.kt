/*
 * Adapts a ResponseReader into a DynamicContestChatCardQuery.EffectiveEntryFee by handing the
 * reader straight to that type's invoke, adding no logic.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

private object ContestEffectiveEntryFeeReader : Function1<ResponseReader, DynamicContestChatCardQuery.EffectiveEntryFee> {
  override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.EffectiveEntryFee =
      DynamicContestChatCardQuery.EffectiveEntryFee.invoke(reader)
}
