/*
 * Writes each NotificationSubscription1 as a nested object through that item's own marshaller,
 * preserving list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NotificationSubscriptionsWriter : (List<ShmeUpcomingMatchesQuery.NotificationSubscription1>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(
        list: List<ShmeUpcomingMatchesQuery.NotificationSubscription1>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // A null list is skipped, so nothing is written for it.
        list?.forEach { listItemWriter.writeObject(it.marshaller())}
    }
}
