/*
 * Adapts DisplayContest's own invoke into a reader function, which DisplayContestsReader passes to
 * readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestReader : (ResponseReader) -> ShmeUpcomingMatchesQuery.DisplayContest {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.DisplayContest = ShmeUpcomingMatchesQuery.DisplayContest.invoke(reader)
}
