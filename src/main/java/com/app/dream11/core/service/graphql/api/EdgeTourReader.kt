package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItemAt

/**
 * Reads the tour object nested inside an edge by delegating to its companion.
 */
internal object EdgeTourReader : (onRemoveQueueItemAt) -> HomeMyMatchesCarouselQuery.Tour {
  override operator fun invoke(reader: onRemoveQueueItemAt): HomeMyMatchesCarouselQuery.Tour =
      HomeMyMatchesCarouselQuery.Tour.invoke(reader)
}
