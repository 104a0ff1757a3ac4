package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.MatchHighlight
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton that builds a MatchHighlight from the reader it is given.
 */
internal object EdgeMatchHighlightReader : Function1<ResponseReader, MatchHighlight> {
  override fun invoke(reader: ResponseReader): MatchHighlight = MatchHighlight(reader)
}
