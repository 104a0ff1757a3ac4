package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response reader to a flag-with-name object via its companion's invoke.
 */
class FlagWithNameMapper : ResponseFieldMapper<HomeMyMatchesCarouselQuery.FlagWithName> {
  override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.FlagWithName =
      HomeMyMatchesCarouselQuery.FlagWithName.invoke(responseReader)
}
