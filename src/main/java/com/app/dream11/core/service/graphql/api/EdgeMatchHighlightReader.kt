package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItemAt

/**
 * Reads the match highlight object nested inside an edge by delegating to its companion.
 */
internal object EdgeMatchHighlightReader : (onRemoveQueueItemAt) ->
    HomeMyMatchesCarouselQuery.MatchHighlight {
  override operator fun invoke(reader: onRemoveQueueItemAt): HomeMyMatchesCarouselQuery.MatchHighlight =
      HomeMyMatchesCarouselQuery.MatchHighlight.invoke(reader)
}
