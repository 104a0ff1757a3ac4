package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the NotificationSubscriptionOption factory to ResponseFieldMapper; same parsing as
 * NotificationSubscriptionOptionReader.
 */
class NotificationSubscriptionOptionMapper : ResponseFieldMapper {
    override
        fun map(responseReader: ResponseReader):
        TourPillsQuery.NotificationSubscriptionOption? =
            TourPillsQuery.NotificationSubscriptionOption.invoke(responseReader)
}
