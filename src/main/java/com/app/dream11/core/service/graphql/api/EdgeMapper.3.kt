package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Edge
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds an Edge by passing the response reader straight to its constructor.
 */
class EdgeMapper : ResponseFieldMapper<Edge> {
  override fun map(responseReader: ResponseReader): Edge = Edge(responseReader)
}
