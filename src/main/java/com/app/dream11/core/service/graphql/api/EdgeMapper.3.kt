package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Edge
import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Builds an Edge by passing the response reader straight to its constructor.
 */
class EdgeMapper : onPrepareFromUri<Edge> {
  override fun map(responseReader: onRemoveQueueItemAt): Edge = Edge(responseReader)
}
