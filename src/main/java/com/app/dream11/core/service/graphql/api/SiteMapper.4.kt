package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the Site factory to ResponseFieldMapper; same parsing as SiteReader.
 */
class SiteMapper : ResponseFieldMapper<TourPillsQuery.Site> {
    override fun map(responseReader: ResponseReader): TourPillsQuery.Site? =
        TourPillsQuery.Site.invoke(responseReader)
}
