package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the ContestSummary factory to ResponseFieldMapper so callers can read summaries generically.
 */
class ContestSummaryMapper : ResponseFieldMapper<TourPillsQuery.ContestSummary> {
    override fun map(responseReader: ResponseReader): TourPillsQuery.ContestSummary? =
        TourPillsQuery.ContestSummary.invoke(responseReader)
}
