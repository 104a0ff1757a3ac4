package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response reader to a squad object via the squad companion's invoke.
 */
class SquadMapper : ResponseFieldMapper<HomeMyMatchesCarouselQuery.Squad> {
  override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.Squad =
      HomeMyMatchesCarouselQuery.Squad.invoke(responseReader)
}
