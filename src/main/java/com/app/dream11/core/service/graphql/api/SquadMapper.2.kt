package com.app.dream11.core.service.graphql.api

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Maps a response reader to a squad object via the squad companion's invoke.
 */
class SquadMapper : onPrepareFromUri<HomeMyMatchesCarouselQuery.Squad> {
  override fun map(responseReader: onRemoveQueueItemAt): HomeMyMatchesCarouselQuery.Squad =
      HomeMyMatchesCarouselQuery.Squad.invoke(responseReader)
}
