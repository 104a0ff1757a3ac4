package com.app.dream11.core.service.graphql.api

import o.onPrepareFromMediaId

/**
 * Serializes subscriptions item by item through each element's own marshaller.
 */
internal object NotificationSubscriptionsWriter : (List<ShmeUpcomingMatchesQuery.NotificationSubscription1>?, onPrepareFromMediaId.invoke) -> Unit {
    override fun invoke(
        list: List<ShmeUpcomingMatchesQuery.NotificationSubscription1>?,
        listItemWriter: onPrepareFromMediaId.invoke
    ) {
        // Null input is skipped silently here rather than raising an error.
        list?.forEach { listItemWriter.valueOf(it.marshaller())}
    }
}
