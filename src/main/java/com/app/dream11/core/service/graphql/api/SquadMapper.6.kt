package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Adapts the Squad factory to ResponseMapper for generic response reading.
 */
class SquadMapper : ResponseMapper {
    override fun map(responseReader: ResponseReader): TourPillsQuery.Squad? =
        TourPillsQuery.Squad.invoke(responseReader)
}
