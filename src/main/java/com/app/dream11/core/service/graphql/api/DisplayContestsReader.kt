package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a nested object.
internal object DisplayContestsReader : (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.DisplayContest {
    /**
     * Reads one list element as a nested object using DisplayContestReader.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.DisplayContest = reader.readObject(DisplayContestReader)
}
