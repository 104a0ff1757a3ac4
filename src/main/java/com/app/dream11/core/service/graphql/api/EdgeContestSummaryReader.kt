/*
 * Maps a response reader to a ContestSummary for the home upcoming matches query, and nested
 * singletons do the same for the carousel and Shme queries. Each object only forwards the reader
 * to its target type. A caller must pick the nested object that belongs to the query whose
 * ContestSummary it expects, since each object returns a different type.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeContestSummaryReader : Function1<ResponseReader, HomeUpcomingMatchesQuery.ContestSummary>
    {
  public override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.ContestSummary =
      HomeUpcomingMatchesQuery.ContestSummary(reader)

    /**
     * Stateless singleton passed where a reader-to-MyMatchesCarouselQuery.ContestSummary function is expected.
     */
    object MyMatchesCarousel : Function1<ResponseReader, MyMatchesCarouselQuery.ContestSummary> {
      override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.ContestSummary = MyMatchesCarouselQuery.ContestSummary(reader)
    }

  internal object Shme : Function1<ResponseReader,
      ShmeUpcomingMatchesQuery.ContestSummary> {
      override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary {
          return ShmeUpcomingMatchesQuery.ContestSummary.invoke(reader)
      }
  }
}
