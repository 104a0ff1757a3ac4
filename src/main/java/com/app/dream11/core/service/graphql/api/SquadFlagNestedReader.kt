/*
 * Reads one element of a flag list. Each invoke opens the list item as an object and passes its
 * reader to the matching SquadFlagReader variant, which builds the Flag. The outer object serves
 * ContestShareQuery and the nested one serves HomeMyMatchesCarouselQuery.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagNestedReader : Function1<ResponseReader.ListItemReader,
    ContestShareQuery.Flag> {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestShareQuery.Flag {
    return reader.readObject(SquadFlagReader)
  }

    /**
     * Pairs with SquadFlagReader.HomeMyMatchesCarousel, whose output type it must match.
     */
    internal object HomeMyMatchesCarousel : (ResponseReader.ListItemReader) ->
        HomeMyMatchesCarouselQuery.Flag {
      override operator fun invoke(reader: ResponseReader.ListItemReader):
          HomeMyMatchesCarouselQuery.Flag = reader.readObject(SquadFlagReader.HomeMyMatchesCarousel)
    }
}
