package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.ContestSummary
import o.onRemoveQueueItemAt

/**
 * Stateless singleton passed where a reader-to-ContestSummary function is expected.
 */
internal object EdgeContestSummaryReader : Function1<onRemoveQueueItemAt, ContestSummary> {
  override fun invoke(reader: onRemoveQueueItemAt): ContestSummary = ContestSummary(reader)
}
