/*
 * Function form that reads a PrizeAmount from the given reader by delegating entirely to
 * PrizeAmount.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object DisplayContestPrizeAmountReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.PrizeAmount> {
 override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.PrizeAmount =
    ShmeUpcomingMatchesQuery.PrizeAmount.invoke(reader)
}
