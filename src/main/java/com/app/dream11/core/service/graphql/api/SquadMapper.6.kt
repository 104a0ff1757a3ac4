package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the Squad factory to ResponseFieldMapper for generic response reading.
 */
class SquadMapper : ResponseFieldMapper<TourPillsQuery.Squad> {
    override fun map(responseReader: ResponseReader): TourPillsQuery.Squad? =
        TourPillsQuery.Squad.invoke(responseReader)
}
