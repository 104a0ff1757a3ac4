package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItemAt

/**
 * Reads one squad object; the list reader below hands each item here.
 */
internal object EdgeSquadReader : (onRemoveQueueItemAt) -> HomeMyMatchesCarouselQuery.Squad {
  override operator fun invoke(reader: onRemoveQueueItemAt): HomeMyMatchesCarouselQuery.Squad =
      HomeMyMatchesCarouselQuery.Squad.invoke(reader)
}
