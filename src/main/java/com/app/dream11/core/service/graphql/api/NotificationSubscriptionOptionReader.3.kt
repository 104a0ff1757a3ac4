package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function-typed option reader, internal so nested list reading can reuse it.
 */
internal object NotificationSubscriptionOptionReader :
        Function1<ResponseReader, TourPillsQuery.NotificationSubscriptionOption>{
    override fun invoke(reader: ResponseReader): TourPillsQuery.NotificationSubscriptionOption =
            TourPillsQuery.NotificationSubscriptionOption.invoke(reader)
}
