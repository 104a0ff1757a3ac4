/*
 * Singleton function form of ContestItem.EffectiveEntryFee.invoke, taking a ResponseReader and
 * returning whatever that invoke builds from it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object EffectiveEntryFeeReader : (ResponseReader) -> ContestItem.EffectiveEntryFee {
  override fun invoke(reader: ResponseReader): ContestItem.EffectiveEntryFee =
      ContestItem.EffectiveEntryFee.invoke(reader)
}
