package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItemAt

/**
 * Reads one edge object; the edges list reader passes each item here.
 */
internal object MatchesEdgeReader : (onRemoveQueueItemAt) -> HomeMyMatchesCarouselQuery.Edge {
  override operator fun invoke(reader: onRemoveQueueItemAt): HomeMyMatchesCarouselQuery.Edge =
      HomeMyMatchesCarouselQuery.Edge.invoke(reader)
}
