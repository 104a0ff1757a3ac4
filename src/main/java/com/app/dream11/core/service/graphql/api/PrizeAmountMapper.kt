package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts ContestShareQuery.PrizeAmount parsing to the ResponseFieldMapper interface for callers.
 */
class PrizeAmountMapper : ResponseFieldMapper<ContestShareQuery.PrizeAmount> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.PrizeAmount =
      ContestShareQuery.PrizeAmount.invoke(responseReader)
}
