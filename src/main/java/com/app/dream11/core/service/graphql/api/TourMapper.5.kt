package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Adapts the Tour factory to ResponseMapper for generic response reading.
 */
class TourMapper : ResponseMapper {
    override fun map(responseReader: ResponseReader): TourPillsQuery.Tour? =
        TourPillsQuery.Tour.invoke(responseReader)
}
