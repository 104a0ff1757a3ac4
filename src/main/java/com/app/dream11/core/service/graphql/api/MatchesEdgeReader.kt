package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one edge object; the edges list reader passes each item here.
 */
internal object MatchesEdgeReader : (ResponseReader) -> HomeMyMatchesCarouselQuery.Edge {
  override operator fun invoke(reader: ResponseReader): HomeMyMatchesCarouselQuery.Edge =
      HomeMyMatchesCarouselQuery.Edge.invoke(reader)

    /**
     * Builds an MyMatchesCarouselQuery.Edge from a reader; MatchesEdgeObjectReader reuses it for list items.
     */
    object MyMatchesCarousel : Function1<ResponseReader, MyMatchesCarouselQuery.Edge> {
      override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Edge = MyMatchesCarouselQuery.Edge(reader)
    }

  /**
   * Untyped Function1<Any?, Any?> bridge that parses one ShmeUpcomingMatchesQuery.Edge object from a field
   * reader.
   */
  internal object Shme : Function1<Any?, Any?> {
    /**
     * A wrong argument type fails at this cast with a ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = invoke(p1 as ResponseReader)

    public operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Edge =
        ShmeUpcomingMatchesQuery.Edge.invoke(reader)
  }
}
