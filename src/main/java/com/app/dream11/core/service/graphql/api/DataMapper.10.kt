package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Root mapper for the query response; builds Data from the top-level reader.
 */
object DataMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Data> {
 override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Data =
    ShmeUpcomingMatchesQuery.Data.invoke(responseReader)
}
