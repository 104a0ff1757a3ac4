/*
 * Reads a single list element as a NotificationSubscription: readObject exposes the element as an
 * object reader, and TourPillMatchNotificationSubscriptionItemReader constructs the result from
 * it.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseReader

public object TourPillMatchNotificationSubscriptionReader : Function1<ResponseReader.ListItemReader,
    NotificationSubscription> {
  public override fun invoke(reader: ResponseReader.ListItemReader): NotificationSubscription =
      reader.readObject(TourPillMatchNotificationSubscriptionItemReader)
}
