/*
 * Wraps the NotificationSubscription invoke factories of three queries as ResponseFieldMapper
 * instances, so a reader can be mapped through the common mapper interface. Each map call only
 * forwards the reader, and all field parsing happens inside the factory. The outer class and Shme
 * return Any, so their callers must cast the result. TourPills returns the typed TourPillsQuery
 * value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationSubscriptionMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      HomeUpcomingMatchesQuery.NotificationSubscription.invoke(responseReader
  )

    /**
     * Adapts the NotificationSubscription factory to ResponseFieldMapper for generic response reading.
     */
    class TourPills : ResponseFieldMapper<TourPillsQuery.NotificationSubscription> {
        override fun map(responseReader: ResponseReader): TourPillsQuery.NotificationSubscription =
            TourPillsQuery.NotificationSubscription.invoke(responseReader)
    }

  /**
   * Maps a response reader onto ShmeUpcomingMatchesQuery.NotificationSubscription through the
   * ResponseFieldMapper interface.
   */
  public class Shme : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any =
        ShmeUpcomingMatchesQuery.NotificationSubscription.invoke(responseReader)
  }
}
