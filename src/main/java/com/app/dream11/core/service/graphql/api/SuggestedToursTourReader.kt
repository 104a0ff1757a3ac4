package com.app.dream11.core.service.graphql.api

import runtime.FieldReader
import runtime.UnaryFunction

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "PackageDirectoryMismatch")
object SuggestedToursTourReader : UnaryFunction<FieldReader, ShmeUpcomingMatchesQuery.Tour2> {
  /**
   * Reads a single tour object from the current field reader; used by the list reader below.
   */
  override fun invoke(reader: FieldReader):
      ShmeUpcomingMatchesQuery.Tour2 = ShmeUpcomingMatchesQuery.Tour2.invoke(reader)
}
