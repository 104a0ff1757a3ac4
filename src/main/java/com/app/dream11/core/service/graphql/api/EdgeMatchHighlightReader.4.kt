package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Nested object reader for MatchHighlight; the field parsing stays in MatchHighlight.
 */
internal object EdgeMatchHighlightReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.MatchHighlight> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight {
        return ShmeUpcomingMatchesQuery.MatchHighlight.invoke(reader)
    }
}
