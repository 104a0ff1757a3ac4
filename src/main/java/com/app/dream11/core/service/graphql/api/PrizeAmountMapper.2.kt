package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PrizeAmount
import lib.ResponseMapper
import lib.ResponseReader

public class PrizeAmountMapper : ResponseMapper<PrizeAmount> {
  /**
   * Parsing lives in PrizeAmount.invoke; this mapper only adapts it to ResponseMapper.
   */
  public override fun map(responseReader: ResponseReader): PrizeAmount = PrizeAmount.invoke(responseReader)
}
