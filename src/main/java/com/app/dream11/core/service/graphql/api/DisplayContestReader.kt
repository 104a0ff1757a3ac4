package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItemAt

/**
 * Parses one DisplayContest; DisplayContestsReader calls it for each list element.
 */
internal object DisplayContestReader : (onRemoveQueueItemAt) -> ShmeUpcomingMatchesQuery.DisplayContest {
    override fun invoke(reader: onRemoveQueueItemAt): ShmeUpcomingMatchesQuery.DisplayContest = ShmeUpcomingMatchesQuery.DisplayContest.invoke(reader)
}
