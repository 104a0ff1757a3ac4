/*
 * Wraps MatchHighlight1 parsing as a function value, so that code expecting a reader function can
 * take it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Edge1MatchHighlightReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.MatchHighlight1> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight1 {
        // All parsing happens in MatchHighlight1.invoke, and any failure there propagates
        // unchanged.
        return ShmeUpcomingMatchesQuery.MatchHighlight1.invoke(reader)
    }
}
