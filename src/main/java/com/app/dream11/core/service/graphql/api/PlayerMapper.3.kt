package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Adapts the Player factory to ResponseMapper; same parsing as PlayerReader.
 */
class PlayerMapper : ResponseMapper {
    override fun map(responseReader: ResponseReader): TourPillsQuery.Player? =
        TourPillsQuery.Player.invoke(responseReader)
}
