package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the Flag factory to ResponseFieldMapper; the return type allows null as the interface
 * declares.
 */
class FlagMapper : ResponseFieldMapper<TourPillsQuery.Flag> {
    override fun map(responseReader: ResponseReader): TourPillsQuery.Flag? =
        TourPillsQuery.Flag.invoke(responseReader)
}
