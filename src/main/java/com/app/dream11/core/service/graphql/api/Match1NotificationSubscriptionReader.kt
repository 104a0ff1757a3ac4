package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Untyped Function1<Any?, Any?> bridge that parses one ShmeUpcomingMatchesQuery.NotificationSubscription2
 * object from a field reader.
 */
internal object Match1NotificationSubscriptionReader : Function1<Any?, Any?> {
  /**
   * The cast throws a ClassCastException when the runtime passes anything other than a
   * ResponseReader.
   */
  override fun invoke(p1: Any?): Any? = invoke(p1 as ResponseReader)

  public operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscription2
      = ShmeUpcomingMatchesQuery.NotificationSubscription2.invoke(reader)
}
