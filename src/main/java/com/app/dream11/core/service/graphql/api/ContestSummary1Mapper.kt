package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * ContestSummary1 is a separate type from ContestSummary, so each needs its own mapper object.
 */
object ContestSummary1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ContestSummary1> {
 override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary1 =
    ShmeUpcomingMatchesQuery.ContestSummary1.invoke(responseReader)
}
