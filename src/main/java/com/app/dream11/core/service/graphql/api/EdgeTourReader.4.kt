package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Nested object reader for Tour; the field parsing stays in Tour.
 */
internal object EdgeTourReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Tour> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Tour {
        return ShmeUpcomingMatchesQuery.Tour.invoke(reader)
    }
}
