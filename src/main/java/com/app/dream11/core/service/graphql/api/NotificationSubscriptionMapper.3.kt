package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Adapts the NotificationSubscription factory to ResponseMapper for generic response reading.
 */
class NotificationSubscriptionMapper : ResponseMapper {
    override fun map(responseReader: ResponseReader): TourPillsQuery.NotificationSubscription? =
        TourPillsQuery.NotificationSubscription.invoke(responseReader)
}
