package com.app.dream11.core.service.graphql.api

import runtime.FieldReader
import runtime.UnaryFunction

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "PackageDirectoryMismatch")
object Tour2TourInfoReader : UnaryFunction<FieldReader, ShmeUpcomingMatchesQuery.TourInfo> {
  /**
   * Reads the nested tour info object by delegating to its companion invoke.
   */
  override fun invoke(reader: FieldReader):
      ShmeUpcomingMatchesQuery.TourInfo = ShmeUpcomingMatchesQuery.TourInfo.invoke(reader)
}
