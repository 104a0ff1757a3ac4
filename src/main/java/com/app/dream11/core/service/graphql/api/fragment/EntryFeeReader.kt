/*
 * Singleton reader function for ContestItem.EntryFee, delegating every call to
 * ContestItem.EntryFee.invoke with the same reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object EntryFeeReader : (ResponseReader) -> ContestItem.EntryFee {
  override fun invoke(reader: ResponseReader): ContestItem.EntryFee =
      ContestItem.EntryFee.invoke(reader)
}
