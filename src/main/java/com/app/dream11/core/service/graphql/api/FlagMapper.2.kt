package com.app.dream11.core.service.graphql.api

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Maps a response reader to a flag object via the flag companion's invoke.
 */
class FlagMapper : onPrepareFromUri<HomeMyMatchesCarouselQuery.Flag> {
  override fun map(responseReader: onRemoveQueueItemAt): HomeMyMatchesCarouselQuery.Flag =
      HomeMyMatchesCarouselQuery.Flag.invoke(responseReader)
}
