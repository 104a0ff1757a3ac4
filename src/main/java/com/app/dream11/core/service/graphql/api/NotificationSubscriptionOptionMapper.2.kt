package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class NotificationSubscriptionOptionMapper : ResponseFieldMapper<NotificationSubscriptionOption> {
  /**
   * Builds the value directly through NotificationSubscriptionOption.invoke; this mapper adds no
   * checks or defaults of its own.
   */
  public override fun map(responseReader: ResponseReader): NotificationSubscriptionOption =
      NotificationSubscriptionOption.invoke(responseReader)
}
