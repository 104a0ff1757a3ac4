package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the MarqueePlayers factory to ResponseFieldMapper for generic response reading.
 */
class MarqueePlayersMapper : ResponseFieldMapper<TourPillsQuery.MarqueePlayers> {
    override fun map(responseReader: ResponseReader): TourPillsQuery.MarqueePlayers? =
        TourPillsQuery.MarqueePlayers.invoke(responseReader)
}
