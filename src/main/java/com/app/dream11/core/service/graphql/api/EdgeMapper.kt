package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response reader to a single edge through the edge companion's invoke.
 */
class EdgeMapper : ResponseFieldMapper<HomeMyMatchesCarouselQuery.Edge> {
  override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.Edge =
      HomeMyMatchesCarouselQuery.Edge.invoke(responseReader)

    /**
     * Exposes the Edge constructor as a ResponseFieldMapper so callers can map one edge.
     */
    public class HomeUpcomingMatches : ResponseFieldMapper<HomeUpcomingMatchesQuery.Edge> {
      public override fun map(responseReader: ResponseReader): HomeUpcomingMatchesQuery.Edge =
          HomeUpcomingMatchesQuery.Edge(responseReader)
    }

    /**
     * Builds an MyMatchesCarouselQuery.Edge by passing the response reader straight to its constructor.
     */
    class MyMatchesCarousel : ResponseFieldMapper<MyMatchesCarouselQuery.Edge> {
      override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Edge = MyMatchesCarouselQuery.Edge(responseReader)
    }

  /**
   * Maps a response object to an Edge through Edge's own reader.
   */
  class Shme : ResponseFieldMapper<Any?> {
    /**
     * The result type is Any?, so callers must cast to Edge themselves.
     */
    public override fun map(responseReader: ResponseReader): Any? =
        ShmeUpcomingMatchesQuery.Edge.invoke(responseReader)
  }
}
