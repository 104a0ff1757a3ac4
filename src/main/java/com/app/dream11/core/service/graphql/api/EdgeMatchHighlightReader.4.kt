package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nested object reader for MatchHighlight; the field parsing stays in MatchHighlight.
 */
internal object EdgeMatchHighlightReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.MatchHighlight> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight {
        return ShmeUpcomingMatchesQuery.MatchHighlight.invoke(reader)
    }
}
