/*
 * Parses a tour object from a ResponseReader into the Tour type of four queries, one stateless
 * singleton per query. Each object passes the whole reader on to that Tour type's parser and adds
 * no logic of its own, so any field handling lives in the Tour types.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeTourReader : (ResponseReader) -> HomeMyMatchesCarouselQuery.Tour {
  override operator fun invoke(reader: ResponseReader): HomeMyMatchesCarouselQuery.Tour =
      HomeMyMatchesCarouselQuery.Tour.invoke(reader)

    /**
     * Calls the HomeUpcomingMatchesQuery.Tour constructor with the reader directly.
     */
    internal object HomeUpcomingMatches : Function1<ResponseReader, HomeUpcomingMatchesQuery.Tour> {
      public override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.Tour =
          HomeUpcomingMatchesQuery.Tour(reader)
    }

    /**
     * Stateless singleton that builds a MyMatchesCarouselQuery.Tour from the reader it is given.
     */
    object MyMatchesCarousel : Function1<ResponseReader, MyMatchesCarouselQuery.Tour> {
      override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Tour = MyMatchesCarouselQuery.Tour(reader)
    }

  internal object Shme : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Tour> {
      override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Tour {
          return ShmeUpcomingMatchesQuery.Tour.invoke(reader)
      }
  }
}
