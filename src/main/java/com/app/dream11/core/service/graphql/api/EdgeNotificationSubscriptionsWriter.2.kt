package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes each notification subscription as an object item, keeping the list order.
 */
internal object EdgeNotificationSubscriptionsWriter : Function2<List<ShmeUpcomingMatchesQuery.NotificationSubscription>?,
    ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<ShmeUpcomingMatchesQuery.NotificationSubscription>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, so null and empty lists give the same output.
        list?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
        }
    }
}
