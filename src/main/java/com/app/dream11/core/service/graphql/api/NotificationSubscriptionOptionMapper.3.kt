package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Adapts the NotificationSubscriptionOption factory to ResponseMapper; same parsing as
 * NotificationSubscriptionOptionReader.
 */
class NotificationSubscriptionOptionMapper : ResponseMapper {
    override
        fun map(responseReader: ResponseReader):
        TourPillsQuery.NotificationSubscriptionOption? =
            TourPillsQuery.NotificationSubscriptionOption.invoke(responseReader)
}
