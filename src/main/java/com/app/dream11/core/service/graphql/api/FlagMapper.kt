/*
 * Groups ResponseFieldMapper adapters, each turning a ResponseReader positioned on a flag object
 * into one query's own Flag type. The outer class serves ContestShareQuery, and every nested class
 * serves another query. No adapter holds state, and each map call forwards the reader to that
 * type's factory, which does the field reads.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Flag

class FlagMapper : ResponseFieldMapper<ContestShareQuery.Flag> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Flag = ContestShareQuery.Flag.invoke(responseReader)

    /**
     * This is a plain nested class, not inner, so it is created on its own as
     * FlagMapper.HomeMyMatchesCarousel() and shares nothing with the outer mapper.
     */
    class HomeMyMatchesCarousel : ResponseFieldMapper<HomeMyMatchesCarouselQuery.Flag> {
      override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.Flag =
          HomeMyMatchesCarouselQuery.Flag.invoke(responseReader)
    }

    public class HomeUpcomingMatches : ResponseFieldMapper<HomeUpcomingMatchesQuery.Flag> {
      /**
       * Calling the type name with the reader resolves to whatever constructor or companion invoke
       * operator HomeUpcomingMatchesQuery.Flag defines. The other mappers call .invoke explicitly
       * instead.
       */
      public override fun map(responseReader: ResponseReader): HomeUpcomingMatchesQuery.Flag =
          HomeUpcomingMatchesQuery.Flag(responseReader)
    }

    public class PromotionalMatches : ResponseFieldMapper<PromotionalMatchesQuery.Flag> {
      public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Flag =
          PromotionalMatchesQuery.Flag.invoke(responseReader)
    }

    /**
     * Adapts the Flag factory to ResponseFieldMapper.
     */
    class TourPills : ResponseFieldMapper<TourPillsQuery.Flag> {
        override fun map(responseReader: ResponseReader): TourPillsQuery.Flag =
            TourPillsQuery.Flag.invoke(responseReader)
    }

    /**
     * The unqualified Flag resolves to MyMatchesCarouselQuery.Flag through the file's import, not
     * to ContestShareQuery.Flag. Importing another Flag would make this reference ambiguous.
     */
    class MyMatchesCarousel : ResponseFieldMapper<Flag> {
      override fun map(responseReader: ResponseReader): Flag = Flag(responseReader)
    }

  /**
   * The return type of map is inferred from ShmeUpcomingMatchesQuery.Flag.invoke rather than
   * declared, so it changes with that factory.
   */
  class Shme : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag> {
      override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.Flag.invoke(responseReader)
  }
}
