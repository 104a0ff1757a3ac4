package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object NotificationSubscriptionOptionsReader : Function1<ResponseReader.ListItemReader, HomeUpcomingMatchesQuery.NotificationSubscriptionOption> {
    override fun invoke(reader: ResponseReader.ListItemReader):
            HomeUpcomingMatchesQuery.NotificationSubscriptionOption {
        // Each list element is read as a nested object; the cast fails if an element is null, so
        // options are non-null.
        return reader.readObject(NotificationSubscriptionOptionReader) as
                HomeUpcomingMatchesQuery.NotificationSubscriptionOption
    }
}
