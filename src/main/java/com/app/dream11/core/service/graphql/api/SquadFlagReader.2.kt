package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItemAt

/**
 * Reads one flag object; the nested list reader delegates each item here.
 */
internal object SquadFlagReader : (onRemoveQueueItemAt) -> HomeMyMatchesCarouselQuery.Flag {
  override operator fun invoke(reader: onRemoveQueueItemAt): HomeMyMatchesCarouselQuery.Flag =
      HomeMyMatchesCarouselQuery.Flag.invoke(reader)
}
