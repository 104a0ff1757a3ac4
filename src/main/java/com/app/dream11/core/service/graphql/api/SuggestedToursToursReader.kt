package com.app.dream11.core.service.graphql.api

import runtime.FieldReader
import runtime.UnaryFunction

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SuggestedToursToursReader :
    UnaryFunction<FieldReader.ItemReader, ShmeUpcomingMatchesQuery.Tour2> {
  /**
   * Each list item is read as a nested object via SuggestedToursTourReader.
   */
  override fun invoke(reader: FieldReader.ItemReader): ShmeUpcomingMatchesQuery.Tour2 =
      reader.readObject(SuggestedToursTourReader)
}
