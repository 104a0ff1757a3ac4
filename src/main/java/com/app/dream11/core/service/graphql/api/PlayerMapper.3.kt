package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the Player factory to ResponseFieldMapper; same parsing as PlayerReader.
 */
class PlayerMapper : ResponseFieldMapper<TourPillsQuery.Player> {
    override fun map(responseReader: ResponseReader): TourPillsQuery.Player? =
        TourPillsQuery.Player.invoke(responseReader)
}
