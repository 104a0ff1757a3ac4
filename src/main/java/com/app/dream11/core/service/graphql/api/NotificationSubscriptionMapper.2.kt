package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Maps a response reader onto ShmeUpcomingMatchesQuery.NotificationSubscription through the
 * ResponseFieldMapper interface.
 */
public class NotificationSubscriptionMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any =
      ShmeUpcomingMatchesQuery.NotificationSubscription.invoke(responseReader)
}
