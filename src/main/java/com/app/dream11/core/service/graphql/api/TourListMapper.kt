package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Adapts the TourList factory to ResponseMapper for generic response reading.
 */
class TourListMapper : ResponseMapper {
    override fun map(responseReader: ResponseReader): TourPillsQuery.TourList? =
        TourPillsQuery.TourList.invoke(responseReader)
}
