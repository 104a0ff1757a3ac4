/*
 * Parses one NotificationSubscriptionOption from a ResponseReader by calling the invoke factory of
 * the matching query type. The outer object covers HomeUpcomingMatchesQuery, TourPills covers
 * TourPillsQuery and Shme covers ShmeUpcomingMatchesQuery.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object NotificationSubscriptionOptionReader : Function1<ResponseReader, HomeUpcomingMatchesQuery.NotificationSubscriptionOption> {
  override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.NotificationSubscriptionOption
      = HomeUpcomingMatchesQuery.NotificationSubscriptionOption.invoke(reader)

    internal object TourPills :
            Function1<ResponseReader, TourPillsQuery.NotificationSubscriptionOption>{
        override fun invoke(reader: ResponseReader): TourPillsQuery.NotificationSubscriptionOption =
                TourPillsQuery.NotificationSubscriptionOption.invoke(reader)
    }

  /**
   * Untyped Function1<Any?, Any?> bridge that parses one
   * ShmeUpcomingMatchesQuery.NotificationSubscriptionOption object from a field reader.
   */
  internal object Shme : Function1<Any?, Any?> {
    /**
     * This untyped entry point casts its argument to ResponseReader and dispatches to the typed
     * overload below, so any other argument type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = invoke(p1 as ResponseReader)

    /**
     * This typed overload can also be called directly, as
     * NotificationSubscriptionOptionsReader.Shme does inside readObject.
     */
    public operator fun invoke(reader: ResponseReader):
        ShmeUpcomingMatchesQuery.NotificationSubscriptionOption =
        ShmeUpcomingMatchesQuery.NotificationSubscriptionOption.invoke(reader)
  }
}
