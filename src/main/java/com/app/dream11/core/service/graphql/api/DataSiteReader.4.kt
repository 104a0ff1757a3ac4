package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Function form of Site parsing, passed where a reader lambda is expected.
 */
object DataSiteReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Site> {
 override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Site =
    ShmeUpcomingMatchesQuery.Site.invoke(reader)
}
