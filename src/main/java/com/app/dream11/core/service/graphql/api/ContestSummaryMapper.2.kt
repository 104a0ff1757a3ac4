package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.ContestSummary
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a ContestSummary by handing the whole response reader to its constructor.
 */
class ContestSummaryMapper : ResponseFieldMapper<ContestSummary> {
  override fun map(responseReader: ResponseReader): ContestSummary = ContestSummary(responseReader)
}
