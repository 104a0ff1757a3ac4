package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the reader-taking constructor of ContestSummary to the ResponseFieldMapper interface.
 */
public class ContestSummaryMapper : ResponseFieldMapper<HomeUpcomingMatchesQuery.ContestSummary> {
  public override fun map(responseReader: ResponseReader):
      HomeUpcomingMatchesQuery.ContestSummary = HomeUpcomingMatchesQuery.ContestSummary(responseReader)

    /**
     * Adapts the ContestSummary factory to ResponseFieldMapper so callers can read summaries generically.
     */
    class TourPills : ResponseFieldMapper<TourPillsQuery.ContestSummary> {
        override fun map(responseReader: ResponseReader): TourPillsQuery.ContestSummary =
            TourPillsQuery.ContestSummary.invoke(responseReader)
    }

    /**
     * Adapts the ContestSummary companion factory to the ResponseFieldMapper interface for one object.
     */
    public class PromotionalMatches : ResponseFieldMapper<PromotionalMatchesQuery.ContestSummary> {
      public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.ContestSummary =
          PromotionalMatchesQuery.ContestSummary.invoke(responseReader)
    }

    /**
     * Builds a MyMatchesCarouselQuery.ContestSummary by handing the whole response reader to its constructor.
     */
    class MyMatchesCarousel : ResponseFieldMapper<MyMatchesCarouselQuery.ContestSummary> {
      override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.ContestSummary = MyMatchesCarouselQuery.ContestSummary(responseReader)
    }

  /**
   * Adapter exposing ContestSummary parsing as a ResponseFieldMapper; all field reading happens in
   * ContestSummary.invoke.
   */
  object Shme : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ContestSummary> {
   override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary =
      ShmeUpcomingMatchesQuery.ContestSummary.invoke(responseReader)
  }
}
