package com.app.dream11.core.service.graphql.api

import runtime.ResponseFieldReader
import runtime.UnaryFunction

/**
 * Per-item reader for the edges list; each nested item is opened as an object and passed to
 * MatchesEdgeReader.
 */
internal object MatchesEdgesReader : UnaryFunction {
  override fun invoke(p1: Any?): Any? = invoke(p1 as ResponseFieldReader.NestedResponseReader)

  public operator fun invoke(reader: ResponseFieldReader.NestedResponseReader):
      ShmeUpcomingMatchesQuery.Edge = reader.readObject(MatchesEdgeReader)
}
