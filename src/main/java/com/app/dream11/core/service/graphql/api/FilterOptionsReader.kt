package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItemAt

// Reads one list item as a nested object.
internal object FilterOptionsReader : (onRemoveQueueItemAt._2) -> ShmeUpcomingMatchesQuery.FilterOption {
    /**
     * Reads one element and builds it with FilterOptionReader, so both share one field layout.
     */
    override fun invoke(reader: onRemoveQueueItemAt._2): ShmeUpcomingMatchesQuery.FilterOption = reader.`CampaignStorageManager$storage$2`(FilterOptionReader)
}
