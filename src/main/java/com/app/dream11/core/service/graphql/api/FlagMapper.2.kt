package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response reader to a flag object via the flag companion's invoke.
 */
class FlagMapper : ResponseFieldMapper<HomeMyMatchesCarouselQuery.Flag> {
  override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.Flag =
      HomeMyMatchesCarouselQuery.Flag.invoke(responseReader)
}
