package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PrizeAmount
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PrizeAmountMapper : ResponseFieldMapper<PrizeAmount> {
  /**
   * Parsing lives in PrizeAmount.invoke; this mapper only adapts it to ResponseFieldMapper.
   */
  public override fun map(responseReader: ResponseReader): PrizeAmount = PrizeAmount.invoke(responseReader)
}
