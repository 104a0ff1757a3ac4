package com.app.dream11.core.service.graphql.api

import runtime.FieldReader
import runtime.UnaryFunction

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object TourInfoTagReader : UnaryFunction<FieldReader, ShmeUpcomingMatchesQuery.TourTag> {
  /**
   * Reads a nested tour tag object by delegating to its companion invoke.
   */
  override fun invoke(reader: FieldReader):
      ShmeUpcomingMatchesQuery.TourTag = ShmeUpcomingMatchesQuery.TourTag.invoke(reader)
}
