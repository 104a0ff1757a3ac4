package com.app.dream11.core.service.graphql.api

import external.ResponseReader

object NotificationSubscriptionOptionsReader : Function1<ResponseReader.NestedResponseReader, HomeUpcomingMatchesQuery.NotificationSubscriptionOption> {
    override fun invoke(reader: ResponseReader.NestedResponseReader):
            HomeUpcomingMatchesQuery.NotificationSubscriptionOption {
        // Each list element is read as a nested object; the cast fails if an element is null, so
        // options are non-null.
        return reader.readObject(NotificationSubscriptionOptionReader) as
                HomeUpcomingMatchesQuery.NotificationSubscriptionOption
    }
}
