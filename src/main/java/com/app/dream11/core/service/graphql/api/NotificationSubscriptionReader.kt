/*
 * Reads a list element as a NotificationSubscription object via
 * NotificationSubscriptionItemReader; the non-null cast throws if the element is null.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal val NotificationSubscriptionReader: Function1<ResponseReader.ListItemReader,
    PromotionalMatchesQuery.NotificationSubscription> = { reader ->
  reader.readObject(NotificationSubscriptionItemReader) as
      PromotionalMatchesQuery.NotificationSubscription
}
