/*
 * Builds one NotificationSubscription from a response reader, for either the home or the Shme
 * upcoming matches query. The list readers in EdgeNotificationSubscriptionsReader pass these
 * objects to readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeNotificationSubscriptionReader : Function1<ResponseReader,
    HomeUpcomingMatchesQuery.NotificationSubscription> {
  public override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.NotificationSubscription =
      HomeUpcomingMatchesQuery.NotificationSubscription(reader)

  internal object Shme : Function1<ResponseReader,
      ShmeUpcomingMatchesQuery.NotificationSubscription> {
      override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscription {
          return ShmeUpcomingMatchesQuery.NotificationSubscription.invoke(reader)
      }
  }
}
