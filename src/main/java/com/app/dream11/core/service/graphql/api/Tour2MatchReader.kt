package com.app.dream11.core.service.graphql.api

import runtime.FieldReader
import runtime.UnaryFunction

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "PackageDirectoryMismatch")
object Tour2MatchReader : UnaryFunction<FieldReader, ShmeUpcomingMatchesQuery.Match1> {
  /**
   * Reads one match object; the item reader below wraps it per list entry.
   */
  override fun invoke(reader: FieldReader):
      ShmeUpcomingMatchesQuery.Match1 = ShmeUpcomingMatchesQuery.Match1.invoke(reader)
}
