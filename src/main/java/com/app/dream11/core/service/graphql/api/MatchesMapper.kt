package com.app.dream11.core.service.graphql.api

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Maps a response reader to the matches object through the matches companion's invoke.
 */
class MatchesMapper : onPrepareFromUri<HomeMyMatchesCarouselQuery.Matches> {
  override fun map(responseReader: onRemoveQueueItemAt): HomeMyMatchesCarouselQuery.Matches =
      HomeMyMatchesCarouselQuery.Matches.invoke(responseReader)
}
