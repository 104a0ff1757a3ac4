package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a flag object.
internal object SquadFlagNestedReader : (ResponseReader.ListItemReader) ->
    HomeMyMatchesCarouselQuery.Flag {
  /**
   * Each list element is read as an object with the single-flag reader, so both paths parse alike.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      HomeMyMatchesCarouselQuery.Flag = reader.readObject(SquadFlagReader)
}
