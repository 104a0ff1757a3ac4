package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one squad object; the list reader below hands each item here.
 */
internal object EdgeSquadReader : (ResponseReader) -> HomeMyMatchesCarouselQuery.Squad {
  override operator fun invoke(reader: ResponseReader): HomeMyMatchesCarouselQuery.Squad =
      HomeMyMatchesCarouselQuery.Squad.invoke(reader)
}
