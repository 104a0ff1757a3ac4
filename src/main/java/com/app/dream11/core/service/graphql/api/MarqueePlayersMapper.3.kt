package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Adapts the MarqueePlayers factory to ResponseMapper for generic response reading.
 */
class MarqueePlayersMapper : ResponseMapper {
    override fun map(responseReader: ResponseReader): TourPillsQuery.MarqueePlayers? =
        TourPillsQuery.MarqueePlayers.invoke(responseReader)
}
