/*
 * Collects stateless ResponseFieldMapper adapters that build one query's Tour from a reader
 * positioned on a tour object. Each map forwards the reader to that query type's factory. The
 * HomeUpcomingMatches adapter declares Any rather than its Tour type, so callers must cast its
 * result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The outer mapper serves ContestShareQuery.Tour. The nested classes are independent and are
 * created on their own, for example TourMapper.Shme().
 */
class TourMapper : ResponseFieldMapper<ContestShareQuery.Tour> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Tour = ContestShareQuery.Tour.invoke(responseReader)

    /**
     * A Data Mapper class for [MyMatchesCarouselQuery.Tour]
     */
    public class MyMatchesCarousel : ResponseFieldMapper<MyMatchesCarouselQuery.Tour> {
      public override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Tour =
          MyMatchesCarouselQuery.Tour.invoke(responseReader)
    }

    /**
     * Adapts the Tour factory to ResponseFieldMapper for generic response reading.
     */
    class TourPills : ResponseFieldMapper<TourPillsQuery.Tour> {
        override fun map(responseReader: ResponseReader): TourPillsQuery.Tour =
            TourPillsQuery.Tour.invoke(responseReader)
    }

    /**
     * The HomeUpcomingMatchesQuery.Tour it builds is returned as Any, so typed access needs a
     * cast.
     */
    class HomeUpcomingMatches : ResponseFieldMapper<Any> {
      override fun map(responseReader: ResponseReader): Any =
          HomeUpcomingMatchesQuery.Tour.invoke(responseReader)
    }

  /**
   * Builds ShmeUpcomingMatchesQuery.Tour, naming the type in full because this file has no import
   * for it.
   */
  class Shme : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Tour> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Tour =
        ShmeUpcomingMatchesQuery.Tour.invoke(responseReader)
  }
}
