package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of Site parsing, passed where a reader lambda is expected.
 */
object DataSiteReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Site> {
 override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Site =
    ShmeUpcomingMatchesQuery.Site.invoke(reader)
}
