/*
 * Reads each list item as a NotificationSubscription1 by handing readObject the
 * Edge1NotificationSubscriptionReader function, which must return that type.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a nested object.
internal object NotificationSubscriptionsReader : (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.NotificationSubscription1 {
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.NotificationSubscription1 = reader.readObject(Edge1NotificationSubscriptionReader)
}
