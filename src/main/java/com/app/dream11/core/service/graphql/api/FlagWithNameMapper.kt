/*
 * Groups stateless ResponseFieldMapper adapters that turn a reader positioned on a named-flag
 * object into one query's FlagWithName type. The outer class serves ContestShareQuery and each
 * nested class serves another query. Every map call forwards the reader to that type's factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.FlagWithName

class FlagWithNameMapper : ResponseFieldMapper<ContestShareQuery.FlagWithName> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.FlagWithName =
      ContestShareQuery.FlagWithName.invoke(responseReader)

    /**
     * Nested rather than inner, so it is created as FlagWithNameMapper.HomeMyMatchesCarousel()
     * without an outer instance.
     */
    class HomeMyMatchesCarousel : ResponseFieldMapper<HomeMyMatchesCarouselQuery.FlagWithName> {
      override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.FlagWithName =
          HomeMyMatchesCarouselQuery.FlagWithName.invoke(responseReader)
    }

    public class PromotionalMatches : ResponseFieldMapper<PromotionalMatchesQuery.FlagWithName> {
      public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.FlagWithName =
          PromotionalMatchesQuery.FlagWithName.invoke(responseReader)
    }

    /**
     * The bare FlagWithName resolves through the file's import to
     * MyMatchesCarouselQuery.FlagWithName. Calling it with the reader uses that type's constructor
     * or companion invoke operator.
     */
    class MyMatchesCarousel : ResponseFieldMapper<FlagWithName> {
      override fun map(responseReader: ResponseReader): FlagWithName = FlagWithName(responseReader)
    }

  /**
   * The return type of map is inferred from ShmeUpcomingMatchesQuery.FlagWithName.invoke.
   */
  class Shme : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName> {
      override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.FlagWithName.invoke(responseReader)
  }
}
