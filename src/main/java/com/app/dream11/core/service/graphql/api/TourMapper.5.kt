package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the Tour factory to ResponseFieldMapper for generic response reading.
 */
class TourMapper : ResponseFieldMapper<TourPillsQuery.Tour> {
    override fun map(responseReader: ResponseReader): TourPillsQuery.Tour? =
        TourPillsQuery.Tour.invoke(responseReader)
}
