package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts ShmeUpcomingMatchesQuery.MatchHighlight2 parsing to the untyped Function1<Any?, Any?> interface
 * the runtime calls.
 */
internal object Match1MatchHighlightReader : Function1<Any?, Any?> {
  /**
   * A non-ResponseReader argument fails here with a ClassCastException instead of being
   * ignored.
   */
  override fun invoke(p1: Any?): Any? = invoke(p1 as ResponseReader)

  public operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight2
      = ShmeUpcomingMatchesQuery.MatchHighlight2.invoke(reader)
}
