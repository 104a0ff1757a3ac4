/*
 * Parses one squad object from a ResponseReader into the Squad type of four queries, one stateless
 * singleton each. EdgeSquadsReader passes the outer object and the HomeUpcomingMatches and Shme
 * objects to readObject, so squads read from lists there are built by these objects. Field
 * handling stays in the Squad types.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeSquadReader : (ResponseReader) -> HomeMyMatchesCarouselQuery.Squad {
  override operator fun invoke(reader: ResponseReader): HomeMyMatchesCarouselQuery.Squad =
      HomeMyMatchesCarouselQuery.Squad.invoke(reader)

    /**
     * EdgeSquadsReader.HomeUpcomingMatches uses this for each list item, and it calls the Squad
     * constructor with the reader directly.
     */
    internal object HomeUpcomingMatches : Function1<ResponseReader, HomeUpcomingMatchesQuery.Squad> {
      public override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.Squad =
          HomeUpcomingMatchesQuery.Squad(reader)
    }

    /**
     * Builds a MyMatchesCarouselQuery.Squad from a reader; EdgeSquadObjectReader reuses it for list items.
     */
    object MyMatchesCarousel : Function1<ResponseReader, MyMatchesCarouselQuery.Squad> {
      override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Squad = MyMatchesCarouselQuery.Squad(reader)
    }

  internal object Shme : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Squad> {
      override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Squad {
          return ShmeUpcomingMatchesQuery.Squad.invoke(reader)
      }
  }
}
