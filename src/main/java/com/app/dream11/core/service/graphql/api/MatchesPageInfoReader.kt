package com.app.dream11.core.service.graphql.api

import runtime.ResponseFieldReader
import runtime.UnaryFunction

/**
 * Untyped UnaryFunction bridge that parses the ShmeUpcomingMatchesQuery.PageInfo object from a
 * field reader.
 */
internal object MatchesPageInfoReader : UnaryFunction {
  override fun invoke(p1: Any?): Any? = invoke(p1 as ResponseFieldReader)

  public operator fun invoke(reader: ResponseFieldReader): ShmeUpcomingMatchesQuery.PageInfo =
      ShmeUpcomingMatchesQuery.PageInfo.invoke(reader)
}
