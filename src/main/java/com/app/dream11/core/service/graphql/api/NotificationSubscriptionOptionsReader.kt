/*
 * Reads one element of a NotificationSubscriptionOption list by opening it as an object and
 * handing its fields to NotificationSubscriptionOptionReader, or to its Shme variant for
 * ShmeUpcomingMatchesQuery.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object NotificationSubscriptionOptionsReader : Function1<ResponseReader.ListItemReader, HomeUpcomingMatchesQuery.NotificationSubscriptionOption> {
    override fun invoke(reader: ResponseReader.ListItemReader):
            HomeUpcomingMatchesQuery.NotificationSubscriptionOption {
        return reader.readObject(NotificationSubscriptionOptionReader) as
                HomeUpcomingMatchesQuery.NotificationSubscriptionOption
    }

  internal object Shme : Function1<Any?, Any?> {
    /**
     * Casts the untyped argument to a ListItemReader and calls the typed overload; any other type
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = invoke(p1 as ResponseReader.ListItemReader)

    public operator fun invoke(reader: ResponseReader.ListItemReader):
        ShmeUpcomingMatchesQuery.NotificationSubscriptionOption =
        reader.readObject { NotificationSubscriptionOptionReader.Shme(it) }
  }
}
