package com.app.dream11.core.service.graphql.api

import runtime.ResponseFieldReader
import runtime.UnaryFunction

/**
 * Untyped UnaryFunction bridge that parses one
 * ShmeUpcomingMatchesQuery.NotificationSubscriptionOption object from a field reader.
 */
internal object NotificationSubscriptionOptionReader : UnaryFunction {
  override fun invoke(p1: Any?): Any? = invoke(p1 as ResponseFieldReader)

  public operator fun invoke(reader: ResponseFieldReader):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption =
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption.invoke(reader)
}
