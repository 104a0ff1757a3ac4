package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one NotificationSubscription object; the list reader below uses it for each item.
 */
internal object EdgeNotificationSubscriptionReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.NotificationSubscription> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscription {
        return ShmeUpcomingMatchesQuery.NotificationSubscription.invoke(reader)
    }
}
