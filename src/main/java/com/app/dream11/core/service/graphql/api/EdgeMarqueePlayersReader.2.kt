package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nested object reader for MarqueePlayers; the field parsing stays in MarqueePlayers.
 */
internal object EdgeMarqueePlayersReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.MarqueePlayers> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.MarqueePlayers {
        return ShmeUpcomingMatchesQuery.MarqueePlayers.invoke(reader)
    }
}
