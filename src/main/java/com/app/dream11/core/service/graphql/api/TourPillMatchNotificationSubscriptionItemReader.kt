/*
 * Builds one NotificationSubscription from a ResponseReader via its constructor;
 * TourPillMatchNotificationSubscriptionReader calls it for every element it reads from a list.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseReader

public object TourPillMatchNotificationSubscriptionItemReader : Function1<ResponseReader,
    NotificationSubscription> {
  public override fun invoke(reader: ResponseReader): NotificationSubscription =
      NotificationSubscription(reader)
}
