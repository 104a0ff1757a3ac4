package com.app.dream11.core.service.graphql.api

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Maps a response reader to a match highlight object via its companion's invoke.
 */
class MatchHighlightMapper : onPrepareFromUri<HomeMyMatchesCarouselQuery.MatchHighlight> {
  override fun map(responseReader: onRemoveQueueItemAt): HomeMyMatchesCarouselQuery.MatchHighlight =
      HomeMyMatchesCarouselQuery.MatchHighlight.invoke(responseReader)
}
