package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes subscriptions in list order; items here are non-null, unlike edges.
 */
internal object EdgeNotificationSubscriptionsWriter : Function2<List<HomeUpcomingMatchesQuery.NotificationSubscription>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(
    list: List<HomeUpcomingMatchesQuery.NotificationSubscription>?,
    listItemWriter: ResponseWriter.ListItemWriter,
  ) {
    // On a null list nothing is written; an empty list likewise writes no items.
    if (list != null) {
      for (subscription in list) {
        listItemWriter.writeObject(subscription.marshaller())
      }
    }
  }
}
