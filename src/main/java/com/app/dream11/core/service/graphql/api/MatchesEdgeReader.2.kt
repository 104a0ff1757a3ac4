package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Edge
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds an Edge from a reader; MatchesEdgeObjectReader reuses it for list items.
 */
internal object MatchesEdgeReader : Function1<ResponseReader, Edge> {
  override fun invoke(reader: ResponseReader): Edge = Edge(reader)
}
