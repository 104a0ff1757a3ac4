package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter exposing ContestSummary parsing as a ResponseFieldMapper; all field reading happens in
 * ContestSummary.invoke.
 */
object ContestSummaryMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ContestSummary> {
 override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary =
    ShmeUpcomingMatchesQuery.ContestSummary.invoke(responseReader)
}
