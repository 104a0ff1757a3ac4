/*
 * Function form that reads a CurrentPrizeAmount from the given reader; CurrentPrizeAmountMapper
 * calls the same invoke through Apollo's mapper interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object DisplayContestCurrentPrizeAmountReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.CurrentPrizeAmount> {
 override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.CurrentPrizeAmount =
    ShmeUpcomingMatchesQuery.CurrentPrizeAmount.invoke(reader)
}
