package com.app.dream11.core.service.graphql.api

import runtime.ResponseFieldReader
import runtime.UnaryFunction

/**
 * Untyped UnaryFunction bridge that parses one ShmeUpcomingMatchesQuery.Squad2 object from a field
 * reader.
 */
internal object Match1SquadReader : UnaryFunction {
  /**
   * A wrong argument type fails at this cast with a ClassCastException.
   */
  override fun invoke(p1: Any?): Any? = invoke(p1 as ResponseFieldReader)

  public operator fun invoke(reader: ResponseFieldReader): ShmeUpcomingMatchesQuery.Squad2 =
      ShmeUpcomingMatchesQuery.Squad2.invoke(reader)
}
