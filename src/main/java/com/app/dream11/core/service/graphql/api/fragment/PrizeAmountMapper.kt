/*
 * Apollo ResponseFieldMapper for ContestItem.PrizeAmount, passing the reader unchanged to
 * ContestItem.PrizeAmount.invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PrizeAmountMapper : ResponseFieldMapper<ContestItem.PrizeAmount> {
  override fun map(responseReader: ResponseReader): ContestItem.PrizeAmount = ContestItem.PrizeAmount.invoke(responseReader)
}
