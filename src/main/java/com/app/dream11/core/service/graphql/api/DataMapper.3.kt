package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response reader to the query's top-level data by delegating to its companion invoke.
 */
class DataMapper : ResponseFieldMapper<HomeMyMatchesCarouselQuery.Data> {
  override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.Data =
      HomeMyMatchesCarouselQuery.Data.invoke(responseReader)
}
