package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItemAt

/**
 * Reads the sport info object nested inside an edge, delegating parsing to its companion.
 */
internal object EdgeSportInfoReader : (onRemoveQueueItemAt) ->
    HomeMyMatchesCarouselQuery.SportInfo {
  override operator fun invoke(reader: onRemoveQueueItemAt): HomeMyMatchesCarouselQuery.SportInfo =
      HomeMyMatchesCarouselQuery.SportInfo.invoke(reader)
}
