package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Matches
import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Builds Matches from the reader; its edges come in through MatchesEdgeObjectReader.
 */
class MatchesMapper : onPrepareFromUri<Matches> {
  override fun map(responseReader: onRemoveQueueItemAt): Matches = Matches(responseReader)
}
