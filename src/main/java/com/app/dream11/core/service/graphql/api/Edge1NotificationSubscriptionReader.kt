/*
 * Wraps NotificationSubscription1 parsing as a function value, so that code expecting a reader
 * function can take it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Edge1NotificationSubscriptionReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.NotificationSubscription1> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscription1 {
        // All parsing happens in NotificationSubscription1.invoke, and this object adds no checks
        // or defaults of its own.
        return ShmeUpcomingMatchesQuery.NotificationSubscription1.invoke(reader)
    }
}
