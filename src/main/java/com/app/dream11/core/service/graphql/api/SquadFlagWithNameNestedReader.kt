/*
 * Reads one element of a named-flag list. Each invoke opens the list item as an object and hands
 * its reader to the matching SquadFlagWithNameReader variant, which builds the FlagWithName. The
 * outer object serves ContestShareQuery and the nested one serves HomeMyMatchesCarouselQuery.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagWithNameNestedReader : Function1<ResponseReader.ListItemReader,
    ContestShareQuery.FlagWithName> {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestShareQuery.FlagWithName {
    return reader.readObject(SquadFlagWithNameReader)
  }

    /**
     * Its output type must match SquadFlagWithNameReader.HomeMyMatchesCarousel, since that reader
     * does the actual construction.
     */
    internal object HomeMyMatchesCarousel : (ResponseReader.ListItemReader) ->
        HomeMyMatchesCarouselQuery.FlagWithName {
      override operator fun invoke(reader: ResponseReader.ListItemReader):
          HomeMyMatchesCarouselQuery.FlagWithName = reader.readObject(SquadFlagWithNameReader.HomeMyMatchesCarousel)
    }
}
