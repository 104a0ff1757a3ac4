package com.app.dream11.core.service.graphql.api

import runtime.ResponseFieldReader
import runtime.ResponseMapper

/**
 * Maps a response reader onto ShmeUpcomingMatchesQuery.NotificationSubscription through the
 * ResponseMapper interface.
 */
public class NotificationSubscriptionMapper : ResponseMapper {
  public override fun map(responseReader: ResponseFieldReader): Any =
      ShmeUpcomingMatchesQuery.NotificationSubscription.invoke(responseReader)
}
