package com.app.dream11.core.service.graphql.api

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Maps a response reader to a flag-with-name object via its companion's invoke.
 */
class FlagWithNameMapper : onPrepareFromUri<HomeMyMatchesCarouselQuery.FlagWithName> {
  override fun map(responseReader: onRemoveQueueItemAt): HomeMyMatchesCarouselQuery.FlagWithName =
      HomeMyMatchesCarouselQuery.FlagWithName.invoke(responseReader)
}
