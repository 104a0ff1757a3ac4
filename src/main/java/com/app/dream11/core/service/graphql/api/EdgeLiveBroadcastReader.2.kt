package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nested object reader that hands parsing over to LiveBroadcast's own reader.
 */
internal object EdgeLiveBroadcastReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.LiveBroadcast> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast {
        return ShmeUpcomingMatchesQuery.LiveBroadcast.invoke(reader)
    }
}
