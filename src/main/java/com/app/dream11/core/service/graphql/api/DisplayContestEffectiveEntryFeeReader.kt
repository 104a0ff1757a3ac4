/*
 * Function form that reads an EffectiveEntryFee from the given reader by delegating to
 * EffectiveEntryFee.invoke, with no parsing or state of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object DisplayContestEffectiveEntryFeeReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.EffectiveEntryFee> {
 override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.EffectiveEntryFee =
    ShmeUpcomingMatchesQuery.EffectiveEntryFee.invoke(reader)
}
