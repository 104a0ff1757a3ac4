package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts ContestShareQuery.PrizeAmount parsing to the ResponseFieldMapper interface for callers.
 */
class PrizeAmountMapper : ResponseFieldMapper<ContestShareQuery.PrizeAmount> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.PrizeAmount =
      ContestShareQuery.PrizeAmount.invoke(responseReader)
}
