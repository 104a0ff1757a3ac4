package com.app.dream11.core.service.graphql.api

import runtime.ResponseFieldReader
import runtime.UnaryFunction

/**
 * Untyped UnaryFunction bridge that parses one ShmeUpcomingMatchesQuery.Edge object from a field
 * reader.
 */
internal object MatchesEdgeReader : UnaryFunction {
  /**
   * A wrong argument type fails at this cast with a ClassCastException.
   */
  override fun invoke(p1: Any?): Any? = invoke(p1 as ResponseFieldReader)

  public operator fun invoke(reader: ResponseFieldReader): ShmeUpcomingMatchesQuery.Edge =
      ShmeUpcomingMatchesQuery.Edge.invoke(reader)
}
