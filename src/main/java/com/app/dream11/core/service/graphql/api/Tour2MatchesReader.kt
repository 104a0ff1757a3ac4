package com.app.dream11.core.service.graphql.api

import runtime.FieldReader
import runtime.UnaryFunction

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "PackageDirectoryMismatch")
object Tour2MatchesReader :
    UnaryFunction<FieldReader.ItemReader, ShmeUpcomingMatchesQuery.Match1> {
  /**
   * Each list item is read as a nested object via Tour2MatchReader.
   */
  override fun invoke(reader: FieldReader.ItemReader): ShmeUpcomingMatchesQuery.Match1 =
      reader.readObject(Tour2MatchReader)
}
