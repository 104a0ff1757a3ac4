package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Edge
import o.onRemoveQueueItemAt

/**
 * Builds an Edge from a reader; MatchesEdgeObjectReader reuses it for list items.
 */
internal object MatchesEdgeReader : Function1<onRemoveQueueItemAt, Edge> {
  override fun invoke(reader: onRemoveQueueItemAt): Edge = Edge(reader)
}
