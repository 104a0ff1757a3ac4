/*
 * Reads one element of a notification subscription list. It asks the list item reader to read a
 * nested object, and EdgeNotificationSubscriptionReader or its Shme variant builds that object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeNotificationSubscriptionsReader : Function1<ResponseReader.ListItemReader,
    HomeUpcomingMatchesQuery.NotificationSubscription> {
  public override fun invoke(reader: ResponseReader.ListItemReader):
      HomeUpcomingMatchesQuery.NotificationSubscription =
      reader.readObject (
        EdgeNotificationSubscriptionReader)

  /**
   * Pairs with EdgeNotificationSubscriptionReader.Shme, so the element it reads has the Shme
   * query's subscription type.
   */
  internal object Shme :
      Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.NotificationSubscription> {
      override fun invoke(listItemReader: ResponseReader.ListItemReader):
          ShmeUpcomingMatchesQuery.NotificationSubscription =
          listItemReader.readObject(EdgeNotificationSubscriptionReader.Shme)
  }
}
