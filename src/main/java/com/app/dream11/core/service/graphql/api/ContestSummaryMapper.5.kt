package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Adapts the ContestSummary factory to ResponseMapper so callers can read summaries generically.
 */
class ContestSummaryMapper : ResponseMapper {
    override fun map(responseReader: ResponseReader): TourPillsQuery.ContestSummary? =
        TourPillsQuery.ContestSummary.invoke(responseReader)
}
