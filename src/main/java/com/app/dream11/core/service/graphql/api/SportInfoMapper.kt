package com.app.dream11.core.service.graphql.api

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Maps a response reader to a sport info object via its companion's invoke.
 */
class SportInfoMapper : onPrepareFromUri<HomeMyMatchesCarouselQuery.SportInfo> {
  override fun map(responseReader: onRemoveQueueItemAt): HomeMyMatchesCarouselQuery.SportInfo =
      HomeMyMatchesCarouselQuery.SportInfo.invoke(responseReader)
}
