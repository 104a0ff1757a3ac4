/*
 * Adapts NotificationSubscriptionOption2.invoke to Apollo's ResponseFieldMapper interface, so code
 * that expects a mapper can parse this option from a ResponseReader; the mapper holds no state and
 * adds no parsing of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class NotificationSubscriptionOption2Mapper : ResponseFieldMapper<NotificationSubscriptionOption2> {
  public override fun map(responseReader: ResponseReader): NotificationSubscriptionOption2 =
      NotificationSubscriptionOption2.invoke(responseReader)
}
