/*
 * Turns one squads-list entry into a Squad by calling readObject on the ListItemReader with the
 * EdgeSquadReader singleton for the same query. Field parsing therefore stays in EdgeSquadReader,
 * and these objects only bridge list items to object readers.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a squad object.
internal object EdgeSquadsReader : (ResponseReader.ListItemReader) ->
    HomeMyMatchesCarouselQuery.Squad {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      HomeMyMatchesCarouselQuery.Squad = reader.readObject(EdgeSquadReader)

    /**
     * This must pair with EdgeSquadReader.HomeUpcomingMatches, because readObject returns whatever
     * type the passed reader builds.
     */
    internal object HomeUpcomingMatches : Function1<ResponseReader.ListItemReader, HomeUpcomingMatchesQuery.Squad> {
      public override fun invoke(reader: ResponseReader.ListItemReader): HomeUpcomingMatchesQuery.Squad =
          reader.readObject (EdgeSquadReader.HomeUpcomingMatches)
    }

  internal object Shme : Function1<ResponseReader.ListItemReader,
      ShmeUpcomingMatchesQuery.Squad> {
      override fun invoke(listItemReader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Squad =
          listItemReader.readObject(EdgeSquadReader.Shme)
  }
}
