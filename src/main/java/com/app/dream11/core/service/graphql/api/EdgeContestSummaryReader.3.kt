package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Passed where a reader of one nested object is expected; it builds a ContestSummary.
 */
internal object EdgeContestSummaryReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.ContestSummary> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary {
        return ShmeUpcomingMatchesQuery.ContestSummary.invoke(reader)
    }
}
