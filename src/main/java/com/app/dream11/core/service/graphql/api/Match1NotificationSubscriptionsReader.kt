/*
 * Reads one notification subscription list element as an object and leaves field parsing to
 * Match1NotificationSubscriptionReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Match1NotificationSubscriptionsReader : Function1<Any?, Any?> {
  /**
   * Any argument other than a list item reader fails this cast.
   */
  override fun invoke(p1: Any?): Any? = invoke(p1 as ResponseReader.ListItemReader)

  public operator fun invoke(reader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.NotificationSubscription2 =
      reader.readObject { Match1NotificationSubscriptionReader(it) }
}
