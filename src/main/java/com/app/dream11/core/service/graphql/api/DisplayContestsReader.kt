package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItemAt

// Reads one list item as a nested object.
internal object DisplayContestsReader : (onRemoveQueueItemAt._2) -> ShmeUpcomingMatchesQuery.DisplayContest {
    /**
     * Reads one list element as a nested object using DisplayContestReader.
     */
    override fun invoke(reader: onRemoveQueueItemAt._2): ShmeUpcomingMatchesQuery.DisplayContest = reader.`CampaignStorageManager$storage$2`(DisplayContestReader)
}
