package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * List item reader: each element is read as an object by EdgeNotificationSubscriptionReader.
 */
internal object EdgeNotificationSubscriptionsReader :
    Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.NotificationSubscription> {
    override fun invoke(listItemReader: ResponseReader.ListItemReader):
        ShmeUpcomingMatchesQuery.NotificationSubscription =
        listItemReader.readObject(EdgeNotificationSubscriptionReader)
}
