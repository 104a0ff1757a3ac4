package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.ContestSummary
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton passed where a reader-to-ContestSummary function is expected.
 */
internal object EdgeContestSummaryReader : Function1<ResponseReader, ContestSummary> {
  override fun invoke(reader: ResponseReader): ContestSummary = ContestSummary(reader)
}
