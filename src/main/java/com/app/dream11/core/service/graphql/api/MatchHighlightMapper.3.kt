package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.MatchHighlight
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a MatchHighlight by passing the response reader to its constructor.
 */
class MatchHighlightMapper : ResponseFieldMapper<MatchHighlight> {
  override fun map(responseReader: ResponseReader): MatchHighlight = MatchHighlight(responseReader)
}
