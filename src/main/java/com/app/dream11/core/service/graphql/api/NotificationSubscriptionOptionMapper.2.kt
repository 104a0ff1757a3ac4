package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption
import lib.ResponseMapper
import lib.ResponseReader

public class NotificationSubscriptionOptionMapper : ResponseMapper<NotificationSubscriptionOption> {
  /**
   * Builds the value directly through NotificationSubscriptionOption.invoke; this mapper adds no
   * checks or defaults of its own.
   */
  public override fun map(responseReader: ResponseReader): NotificationSubscriptionOption =
      NotificationSubscriptionOption.invoke(responseReader)
}
