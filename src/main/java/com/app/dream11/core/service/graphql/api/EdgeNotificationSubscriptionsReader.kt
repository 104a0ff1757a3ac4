package com.app.dream11.core.service.graphql.api

import o.NestedResponseReader

/**
 * Per-item reader for a subscription list: each entry is read as a nested object.
 */
internal object EdgeNotificationSubscriptionsReader : Function1<NestedResponseReader,
    HomeUpcomingMatchesQuery.NotificationSubscription> {
  /**
   * The element reader scopes a reader to the item and EdgeNotificationSubscriptionReader builds
   * it.
   */
  public override fun invoke(reader: NestedResponseReader):
      HomeUpcomingMatchesQuery.NotificationSubscription =
      reader.readObject (
        EdgeNotificationSubscriptionReader)
}
