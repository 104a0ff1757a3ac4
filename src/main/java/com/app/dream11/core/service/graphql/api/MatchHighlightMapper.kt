/*
 * Gives the match-highlight parsers a ResponseFieldMapper form, with one mapper class per query
 * type. Each map call forwards the reader to the query's MatchHighlight parser and returns what it
 * builds. The classes keep no state, so one instance can serve many calls.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchHighlightMapper : ResponseFieldMapper<HomeMyMatchesCarouselQuery.MatchHighlight> {
  override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.MatchHighlight =
      HomeMyMatchesCarouselQuery.MatchHighlight.invoke(responseReader)

    /**
     * Its result is declared as Any, so a caller must cast it to
     * HomeUpcomingMatchesQuery.MatchHighlight before reading its fields.
     */
    class HomeUpcomingMatches : ResponseFieldMapper<Any> {
      override fun map(responseReader: ResponseReader): Any =
          HomeUpcomingMatchesQuery.MatchHighlight.invoke(responseReader)
    }

    /**
     * Builds a MyMatchesCarouselQuery.MatchHighlight by passing the response reader to its constructor.
     */
    class MyMatchesCarousel : ResponseFieldMapper<MyMatchesCarouselQuery.MatchHighlight> {
      override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.MatchHighlight = MyMatchesCarouselQuery.MatchHighlight(responseReader)
    }

  /**
   * Maps a whole response reader onto ShmeUpcomingMatchesQuery.MatchHighlight for callers using
   * ResponseFieldMapper.
   */
  public class Shme : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any =
        ShmeUpcomingMatchesQuery.MatchHighlight.invoke(responseReader)
  }
}
