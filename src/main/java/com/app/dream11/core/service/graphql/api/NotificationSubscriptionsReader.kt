package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItemAt

// Reads one list item as a nested object.
internal object NotificationSubscriptionsReader : (onRemoveQueueItemAt._2) -> ShmeUpcomingMatchesQuery.NotificationSubscription1 {
    /**
     * Each call consumes one element from the list reader and hands it to
     * NotificationSubscriptionReader to build the object.
     */
    override fun invoke(reader: onRemoveQueueItemAt._2): ShmeUpcomingMatchesQuery.NotificationSubscription1 = reader.`CampaignStorageManager$storage$2`(NotificationSubscriptionReader)
}
