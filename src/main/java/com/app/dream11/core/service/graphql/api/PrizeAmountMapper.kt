/*
 * Adapts the PrizeAmount factories of two queries to ResponseFieldMapper. The outer class builds
 * ContestShareQuery.PrizeAmount, and Shme builds the imported
 * ShmeUpcomingMatchesQuery.PrizeAmount.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PrizeAmount

class PrizeAmountMapper : ResponseFieldMapper<ContestShareQuery.PrizeAmount> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.PrizeAmount =
      ContestShareQuery.PrizeAmount.invoke(responseReader)

  /**
   * The bare PrizeAmount here resolves through the import to ShmeUpcomingMatchesQuery.PrizeAmount,
   * not to the ContestShareQuery type named in the outer class.
   */
  public class Shme : ResponseFieldMapper<PrizeAmount> {
    /**
     * Parsing lives in PrizeAmount.invoke; this mapper only adapts it to ResponseFieldMapper.
     */
    public override fun map(responseReader: ResponseReader): PrizeAmount = PrizeAmount.invoke(responseReader)
  }
}
