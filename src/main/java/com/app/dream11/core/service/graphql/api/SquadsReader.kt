package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a nested object.
internal object SquadsReader : (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.Squad1 {
    /**
     * Delegates element parsing to SquadReader, so both stay in step on field layout.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Squad1 = reader.readObject { ShmeUpcomingMatchesQuery.Squad1(it) }
}
