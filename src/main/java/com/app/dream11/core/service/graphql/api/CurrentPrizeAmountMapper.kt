/*
 * Mapper form of CurrentPrizeAmount parsing; DisplayContestCurrentPrizeAmountReader calls the same
 * invoke as a plain function, so both give identical results for a reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object CurrentPrizeAmountMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.CurrentPrizeAmount> {
 override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.CurrentPrizeAmount =
    ShmeUpcomingMatchesQuery.CurrentPrizeAmount.invoke(responseReader)
}
