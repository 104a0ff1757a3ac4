package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the NotificationSubscription factory to ResponseFieldMapper for generic response reading.
 */
class NotificationSubscriptionMapper : ResponseFieldMapper<TourPillsQuery.NotificationSubscription> {
    override fun map(responseReader: ResponseReader): TourPillsQuery.NotificationSubscription? =
        TourPillsQuery.NotificationSubscription.invoke(responseReader)
}
