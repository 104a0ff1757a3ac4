/*
 * Writes a list of notification subscriptions back out as one object per element. Each element's
 * marshaller is handed to the list item writer.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EdgeNotificationSubscriptionsWriter : Function2<List<HomeUpcomingMatchesQuery.NotificationSubscription>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(
    list: List<HomeUpcomingMatchesQuery.NotificationSubscription>?,
    listItemWriter: ResponseWriter.ListItemWriter,
  ) {
    // A null list writes nothing, and so does an empty one. Elements are written in list order.
    if (list != null) {
      for (subscription in list) {
        listItemWriter.writeObject(subscription.marshaller())
      }
    }
  }

  internal object Shme : Function2<List<ShmeUpcomingMatchesQuery.NotificationSubscription>?,
      ResponseWriter.ListItemWriter, Unit> {
      override fun invoke(list: List<ShmeUpcomingMatchesQuery.NotificationSubscription>?, listItemWriter: ResponseWriter.ListItemWriter) {
          // Behaves like the outer writer, with the safe call taking the place of the explicit
          // null check.
          list?.forEach { item ->
              listItemWriter.writeObject(item.marshaller())
          }
      }
  }
}
