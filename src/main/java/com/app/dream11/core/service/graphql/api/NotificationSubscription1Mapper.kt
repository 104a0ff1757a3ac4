package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Maps a response reader onto ShmeUpcomingMatchesQuery.NotificationSubscription1 through the
 * ResponseFieldMapper interface.
 */
public class NotificationSubscription1Mapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any =
      ShmeUpcomingMatchesQuery.NotificationSubscription1.invoke(responseReader)
}
