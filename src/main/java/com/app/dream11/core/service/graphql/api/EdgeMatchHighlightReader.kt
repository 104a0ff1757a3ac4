/*
 * Builds a match-highlight object from a ResponseReader for four query types, one stateless
 * singleton per query. The outer object yields HomeMyMatchesCarouselQuery.MatchHighlight and each
 * nested one yields the MatchHighlight of the query it is named after; none reads fields itself,
 * and each hands the whole reader to that type's parser.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeMatchHighlightReader : (ResponseReader) ->
    HomeMyMatchesCarouselQuery.MatchHighlight {
  override operator fun invoke(reader: ResponseReader): HomeMyMatchesCarouselQuery.MatchHighlight =
      HomeMyMatchesCarouselQuery.MatchHighlight.invoke(reader)

    internal object HomeUpcomingMatches : Function1<ResponseReader,
        HomeUpcomingMatchesQuery.MatchHighlight> {
      public override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.MatchHighlight =
          HomeUpcomingMatchesQuery.MatchHighlight(reader)
    }

    /**
     * Stateless singleton that builds a MyMatchesCarouselQuery.MatchHighlight from the reader it is given.
     */
    object MyMatchesCarousel : Function1<ResponseReader, MyMatchesCarouselQuery.MatchHighlight> {
      override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.MatchHighlight = MyMatchesCarouselQuery.MatchHighlight(reader)
    }

  /**
   * A nested object keeps no link to the outer reader, so it can be passed on by itself.
   */
  internal object Shme : Function1<ResponseReader,
      ShmeUpcomingMatchesQuery.MatchHighlight> {
      override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight {
          return ShmeUpcomingMatchesQuery.MatchHighlight.invoke(reader)
      }
  }
}
