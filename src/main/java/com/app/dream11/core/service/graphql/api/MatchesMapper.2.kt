package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Matches
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds Matches from the reader; its edges come in through MatchesEdgeObjectReader.
 */
class MatchesMapper : ResponseFieldMapper<Matches> {
  override fun map(responseReader: ResponseReader): Matches = Matches(responseReader)
}
