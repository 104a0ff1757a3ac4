package com.app.dream11.core.service.graphql.api

import runtime.ResponseFieldReader
import runtime.ResponseMapper

/**
 * Maps a response reader onto ShmeUpcomingMatchesQuery.NotificationSubscription1 through the
 * ResponseMapper interface.
 */
public class NotificationSubscription1Mapper : ResponseMapper {
  public override fun map(responseReader: ResponseFieldReader): Any =
      ShmeUpcomingMatchesQuery.NotificationSubscription1.invoke(responseReader)
}
