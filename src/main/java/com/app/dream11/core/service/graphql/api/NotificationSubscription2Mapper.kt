package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription2
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class NotificationSubscription2Mapper : ResponseFieldMapper<NotificationSubscription2> {
  /**
   * All field parsing happens in NotificationSubscription2.invoke; this mapper only adapts it to
   * ResponseFieldMapper.
   */
  public override fun map(responseReader: ResponseReader): NotificationSubscription2 =
      NotificationSubscription2.invoke(responseReader)
}
