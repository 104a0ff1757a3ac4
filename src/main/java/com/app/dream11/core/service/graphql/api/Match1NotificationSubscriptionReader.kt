package com.app.dream11.core.service.graphql.api

import runtime.ResponseFieldReader
import runtime.UnaryFunction

/**
 * Untyped UnaryFunction bridge that parses one ShmeUpcomingMatchesQuery.NotificationSubscription2
 * object from a field reader.
 */
internal object Match1NotificationSubscriptionReader : UnaryFunction {
  /**
   * The cast throws a ClassCastException when the runtime passes anything other than a
   * ResponseFieldReader.
   */
  override fun invoke(p1: Any?): Any? = invoke(p1 as ResponseFieldReader)

  public operator fun invoke(reader: ResponseFieldReader): ShmeUpcomingMatchesQuery.NotificationSubscription2
      = ShmeUpcomingMatchesQuery.NotificationSubscription2.invoke(reader)
}
