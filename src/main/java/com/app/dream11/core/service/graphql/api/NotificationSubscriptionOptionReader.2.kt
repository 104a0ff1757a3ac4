package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Untyped Function1<Any?, Any?> bridge that parses one
 * ShmeUpcomingMatchesQuery.NotificationSubscriptionOption object from a field reader.
 */
internal object NotificationSubscriptionOptionReader : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = invoke(p1 as ResponseReader)

  public operator fun invoke(reader: ResponseReader):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption =
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption.invoke(reader)
}
