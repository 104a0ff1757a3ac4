/*
 * Function form that reads an EntryFee from the given reader by delegating entirely to
 * EntryFee.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object DisplayContestEntryFeeReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.EntryFee> {
 override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.EntryFee =
    ShmeUpcomingMatchesQuery.EntryFee.invoke(reader)
}
