package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Edge
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts a list-item reader by delegating the nested edge object to MatchesEdgeReader.
 */
internal object MatchesEdgeObjectReader : Function1<ResponseReader.ListItemReader, Edge> {
  // Reads the list item as a nested edge object.
  override fun invoke(reader: ResponseReader.ListItemReader): Edge = reader.readObject(MatchesEdgeReader.MyMatchesCarousel)
}
