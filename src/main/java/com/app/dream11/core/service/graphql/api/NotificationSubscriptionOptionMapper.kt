/*
 * Exposes the NotificationSubscriptionOption invoke factories of HomeUpcomingMatchesQuery,
 * TourPillsQuery and ShmeUpcomingMatchesQuery through ResponseFieldMapper, and each map call
 * forwards the reader unchanged. Only the outer class returns Any, so its callers must cast;
 * TourPills and Shme return typed values.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption

class NotificationSubscriptionOptionMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return HomeUpcomingMatchesQuery.NotificationSubscriptionOption.invoke(responseReader)
  }

    /**
     * Adapts the NotificationSubscriptionOption factory to ResponseFieldMapper; same parsing as
     * NotificationSubscriptionOptionReader.
     */
    class TourPills : ResponseFieldMapper<TourPillsQuery.NotificationSubscriptionOption> {
        override
            fun map(responseReader: ResponseReader):
            TourPillsQuery.NotificationSubscriptionOption =
                TourPillsQuery.NotificationSubscriptionOption.invoke(responseReader)
    }

  /**
   * NotificationSubscriptionOption here is the imported ShmeUpcomingMatchesQuery type, not the
   * HomeUpcomingMatchesQuery one that the outer class builds.
   */
  public class Shme : ResponseFieldMapper<NotificationSubscriptionOption> {
    public override fun map(responseReader: ResponseReader): NotificationSubscriptionOption =
        NotificationSubscriptionOption.invoke(responseReader)
  }
}
