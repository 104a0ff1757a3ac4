package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a nested object.
internal object FilterOptionsReader : (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.FilterOption {
    /**
     * Reads one element and builds it with FilterOptionReader, so both share one field layout.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.FilterOption = reader.readObject(FilterOptionReader)
}
