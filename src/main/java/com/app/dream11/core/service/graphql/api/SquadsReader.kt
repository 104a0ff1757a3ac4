package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItemAt

// Reads one list item as a nested object.
internal object SquadsReader : (onRemoveQueueItemAt._2) -> ShmeUpcomingMatchesQuery.Squad1 {
    /**
     * Delegates element parsing to SquadReader, so both stay in step on field layout.
     */
    override fun invoke(reader: onRemoveQueueItemAt._2): ShmeUpcomingMatchesQuery.Squad1 = reader.`CampaignStorageManager$storage$2`(SquadReader)
}
