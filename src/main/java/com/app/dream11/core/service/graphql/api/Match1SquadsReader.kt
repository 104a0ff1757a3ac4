package com.app.dream11.core.service.graphql.api

import runtime.ResponseFieldReader
import runtime.UnaryFunction

/**
 * Per-item reader for a squad list; each nested item is opened as an object and passed to
 * Match1SquadReader.
 */
internal object Match1SquadsReader : UnaryFunction {
  override fun invoke(p1: Any?): Any? = invoke(p1 as ResponseFieldReader.NestedResponseReader)

  /**
   * Items are returned as non-null Squad2 values, unlike the nullable edges.
   */
  public operator fun invoke(reader: ResponseFieldReader.NestedResponseReader):
      ShmeUpcomingMatchesQuery.Squad2 = reader.readObject(Match1SquadReader)
}
