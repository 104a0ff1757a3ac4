/*
 * Singleton reader function for ContestItem.PrizeAmount, the lambda-shaped counterpart of
 * PrizeAmountMapper with identical delegation.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PrizeAmountReader : (ResponseReader) -> ContestItem.PrizeAmount {
  override fun invoke(reader: ResponseReader): ContestItem.PrizeAmount =
      ContestItem.PrizeAmount.invoke(reader)
}
