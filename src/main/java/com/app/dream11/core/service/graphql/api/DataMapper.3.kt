package com.app.dream11.core.service.graphql.api

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Maps a response reader to the query's top-level data by delegating to its companion invoke.
 */
class DataMapper : onPrepareFromUri<HomeMyMatchesCarouselQuery.Data> {
  override fun map(responseReader: onRemoveQueueItemAt): HomeMyMatchesCarouselQuery.Data =
      HomeMyMatchesCarouselQuery.Data.invoke(responseReader)
}
