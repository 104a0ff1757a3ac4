/*
 * Exposes ContestItem.CurrentPrizeAmount.invoke as a singleton function value, for places that
 * expect a plain reader lambda rather than a mapper.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CurrentPrizeAmountReader : (ResponseReader) -> ContestItem.CurrentPrizeAmount {
  override fun invoke(reader: ResponseReader): ContestItem.CurrentPrizeAmount =
      ContestItem.CurrentPrizeAmount.invoke(reader)
}
