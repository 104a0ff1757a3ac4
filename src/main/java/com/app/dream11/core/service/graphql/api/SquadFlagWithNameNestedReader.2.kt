package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a flag-with-name object.
internal object SquadFlagWithNameNestedReader : (ResponseReader.ListItemReader) ->
    HomeMyMatchesCarouselQuery.FlagWithName {
  /**
   * Each list element is read as an object with the single flag-with-name reader for the same
   * parsing.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      HomeMyMatchesCarouselQuery.FlagWithName = reader.readObject(SquadFlagWithNameReader)
}
