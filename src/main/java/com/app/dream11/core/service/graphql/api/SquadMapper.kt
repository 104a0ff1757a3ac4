/*
 * Collects stateless ResponseFieldMapper adapters that build one query's Squad from a reader
 * positioned on a squad object. Each map forwards the reader to that type's factory. Most adapters
 * return the typed Squad, but HomeUpcomingMatches declares Any, so its result must be cast. The
 * bare Squad resolves through the import to ShmeUpcomingMatchesQuery.Squad.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad

/**
 * The outer mapper names ContestShareQuery.Squad in full, because the bare Squad in this file
 * means the imported ShmeUpcomingMatchesQuery type.
 */
class SquadMapper : ResponseFieldMapper<ContestShareQuery.Squad> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Squad = ContestShareQuery.Squad.invoke(responseReader)

    /**
     * This is a nested class, created as SquadMapper.HomeMyMatchesCarousel() without any outer
     * instance.
     */
    class HomeMyMatchesCarousel : ResponseFieldMapper<HomeMyMatchesCarouselQuery.Squad> {
      override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.Squad =
          HomeMyMatchesCarouselQuery.Squad.invoke(responseReader)
    }

    /**
     * A Data Mapper class for [MyMatchesCarouselQuery.Squad]
     */
    public class MyMatchesCarousel : ResponseFieldMapper<MyMatchesCarouselQuery.Squad> {
      /**
       * This uses the fully qualified MyMatchesCarouselQuery.Squad, so it does not collide with
       * the imported Squad.
       */
      public override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Squad =
          MyMatchesCarouselQuery.Squad.invoke(responseReader)
    }

    /**
     * Adapts the Squad factory to ResponseFieldMapper for generic response reading.
     */
    class TourPills : ResponseFieldMapper<TourPillsQuery.Squad> {
        override fun map(responseReader: ResponseReader): TourPillsQuery.Squad =
            TourPillsQuery.Squad.invoke(responseReader)
    }

    /**
     * The HomeUpcomingMatchesQuery.Squad it builds is returned typed as Any, so typed access needs
     * a cast at the call site.
     */
    class HomeUpcomingMatches : ResponseFieldMapper<Any> {
      override fun map(responseReader: ResponseReader): Any =
          HomeUpcomingMatchesQuery.Squad.invoke(responseReader)
    }

  /**
   * Squad here is ShmeUpcomingMatchesQuery.Squad via the file's import.
   */
  public class Shme : ResponseFieldMapper<Squad> {
    /**
     * Parsing lives in Squad.invoke; this mapper only adapts it to ResponseFieldMapper.
     */
    public override fun map(responseReader: ResponseReader): Squad = Squad.invoke(responseReader)
  }
}
