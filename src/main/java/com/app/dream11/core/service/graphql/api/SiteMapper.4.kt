package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Adapts the Site factory to ResponseMapper; same parsing as SiteReader.
 */
class SiteMapper : ResponseMapper {
    override fun map(responseReader: ResponseReader): TourPillsQuery.Site? =
        TourPillsQuery.Site.invoke(responseReader)
}
