package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the TourList factory to ResponseFieldMapper for generic response reading.
 */
class TourListMapper : ResponseFieldMapper<TourPillsQuery.TourList?> {
    override fun map(responseReader: ResponseReader): TourPillsQuery.TourList? =
        TourPillsQuery.TourList.invoke(responseReader)
}
