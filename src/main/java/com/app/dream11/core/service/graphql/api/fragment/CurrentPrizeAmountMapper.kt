/*
 * Wraps ContestItem.CurrentPrizeAmount.invoke as an Apollo ResponseFieldMapper; the reader passes
 * straight through, and the class keeps no state between calls.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CurrentPrizeAmountMapper : ResponseFieldMapper<ContestItem.CurrentPrizeAmount> {
  override fun map(responseReader: ResponseReader): ContestItem.CurrentPrizeAmount = ContestItem.CurrentPrizeAmount.invoke(responseReader)
}
