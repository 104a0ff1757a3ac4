package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.NotificationSubscription
import common.ResponseReader.NestedResponseReader

/**
 * Reads one nested subscription object, delegating its fields to
 * TourPillMatchNotificationSubscriptionItemReader through readObject.
 */
public object TourPillMatchNotificationSubscriptionReader : Function1<NestedResponseReader,
    NotificationSubscription> {
  public override fun invoke(reader: NestedResponseReader): NotificationSubscription =
      reader.readObject(TourPillMatchNotificationSubscriptionItemReader)
}
