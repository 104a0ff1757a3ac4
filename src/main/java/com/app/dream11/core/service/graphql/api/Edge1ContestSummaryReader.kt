/*
 * Wraps ContestSummary1 parsing as a function value, so that code expecting a reader function can
 * take it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Edge1ContestSummaryReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.ContestSummary1> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary1 {
        // All parsing happens in ContestSummary1.invoke, and any failure there propagates
        // unchanged.
        return ShmeUpcomingMatchesQuery.ContestSummary1.invoke(reader)
    }
}
