/*
 * Function form that reads a Match from the given reader by delegating entirely to Match.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object DisplayContestMatchReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Match> {
 override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Match =
    ShmeUpcomingMatchesQuery.Match.invoke(reader)
}
