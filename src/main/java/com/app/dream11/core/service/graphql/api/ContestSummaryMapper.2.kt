package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.ContestSummary
import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Builds a ContestSummary by handing the whole response reader to its constructor.
 */
class ContestSummaryMapper : onPrepareFromUri<ContestSummary> {
  override fun map(responseReader: onRemoveQueueItemAt): ContestSummary = ContestSummary(responseReader)
}
