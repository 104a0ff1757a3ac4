/*
 * Adapts NotificationSubscriptionOption1.invoke to Apollo's ResponseFieldMapper interface, so code
 * that expects a mapper can parse this option from a ResponseReader; the mapper holds no state and
 * adds no parsing of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class NotificationSubscriptionOption1Mapper : ResponseFieldMapper<NotificationSubscriptionOption1> {
  public override fun map(responseReader: ResponseReader): NotificationSubscriptionOption1 =
      NotificationSubscriptionOption1.invoke(responseReader)
}
