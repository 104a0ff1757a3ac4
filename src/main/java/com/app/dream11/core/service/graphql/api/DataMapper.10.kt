package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Root mapper for the query response; builds Data from the top-level reader.
 */
object DataMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Data> {
 override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Data =
    ShmeUpcomingMatchesQuery.Data.invoke(responseReader)
}
