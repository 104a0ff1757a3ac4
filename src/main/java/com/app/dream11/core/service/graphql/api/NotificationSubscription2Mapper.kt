package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription2
import lib.ResponseMapper
import lib.ResponseReader

public class NotificationSubscription2Mapper : ResponseMapper<NotificationSubscription2> {
  /**
   * All field parsing happens in NotificationSubscription2.invoke; this mapper only adapts it to
   * ResponseMapper.
   */
  public override fun map(responseReader: ResponseReader): NotificationSubscription2 =
      NotificationSubscription2.invoke(responseReader)
}
