/*
 * Wraps DynamicContestChatCardQuery.EntryFee.invoke as a Function1 object, so an EntryFee is built
 * from whatever ResponseReader it receives.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

private object ContestEntryFeeReader : Function1<ResponseReader, DynamicContestChatCardQuery.EntryFee> {
  override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.EntryFee =
      DynamicContestChatCardQuery.EntryFee.invoke(reader)
}
