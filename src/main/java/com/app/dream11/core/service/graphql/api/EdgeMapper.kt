package com.app.dream11.core.service.graphql.api

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Maps a response reader to a single edge through the edge companion's invoke.
 */
class EdgeMapper : onPrepareFromUri<HomeMyMatchesCarouselQuery.Edge> {
  override fun map(responseReader: onRemoveQueueItemAt): HomeMyMatchesCarouselQuery.Edge =
      HomeMyMatchesCarouselQuery.Edge.invoke(responseReader)
}
