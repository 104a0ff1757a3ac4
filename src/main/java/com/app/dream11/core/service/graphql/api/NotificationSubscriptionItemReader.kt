/*
 * Parses one PromotionalMatchesQuery.NotificationSubscription object by forwarding the
 * ResponseReader to its invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal val NotificationSubscriptionItemReader: Function1<ResponseReader,
    PromotionalMatchesQuery.NotificationSubscription> = { reader ->
  PromotionalMatchesQuery.NotificationSubscription.invoke(reader)
}
