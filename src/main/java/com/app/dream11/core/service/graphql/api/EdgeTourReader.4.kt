package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nested object reader for Tour; the field parsing stays in Tour.
 */
internal object EdgeTourReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Tour> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Tour {
        return ShmeUpcomingMatchesQuery.Tour.invoke(reader)
    }
}
