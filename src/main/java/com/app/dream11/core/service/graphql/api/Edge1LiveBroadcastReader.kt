/*
 * Wraps LiveBroadcast1 parsing as a function value, so that code expecting a reader function can
 * take it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Edge1LiveBroadcastReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.LiveBroadcast1> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast1 {
        // All parsing happens in LiveBroadcast1.invoke, and any failure there propagates
        // unchanged.
        return ShmeUpcomingMatchesQuery.LiveBroadcast1.invoke(reader)
    }
}
