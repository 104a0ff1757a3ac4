package com.app.dream11.core.service.graphql.api

import runtime.ResponseFieldReader
import runtime.UnaryFunction

/**
 * Adapts ShmeUpcomingMatchesQuery.MatchHighlight2 parsing to the untyped UnaryFunction interface
 * the runtime calls.
 */
internal object Match1MatchHighlightReader : UnaryFunction {
  /**
   * A non-ResponseFieldReader argument fails here with a ClassCastException instead of being
   * ignored.
   */
  override fun invoke(p1: Any?): Any? = invoke(p1 as ResponseFieldReader)

  public operator fun invoke(reader: ResponseFieldReader): ShmeUpcomingMatchesQuery.MatchHighlight2
      = ShmeUpcomingMatchesQuery.MatchHighlight2.invoke(reader)
}
