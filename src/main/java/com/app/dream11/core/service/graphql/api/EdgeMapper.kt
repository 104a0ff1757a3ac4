package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response reader to a single edge through the edge companion's invoke.
 */
class EdgeMapper : ResponseFieldMapper<HomeMyMatchesCarouselQuery.Edge> {
  override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.Edge =
      HomeMyMatchesCarouselQuery.Edge.invoke(responseReader)
}
