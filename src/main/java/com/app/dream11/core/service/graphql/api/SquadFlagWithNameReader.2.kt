package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItemAt

internal object SquadFlagWithNameReader : (onRemoveQueueItemAt) ->
    HomeMyMatchesCarouselQuery.FlagWithName {
  /**
   * Reads one flag-with-name object; the nested list reader delegates here.
   */
  override operator fun invoke(reader: onRemoveQueueItemAt): HomeMyMatchesCarouselQuery.FlagWithName =
      HomeMyMatchesCarouselQuery.FlagWithName.invoke(reader)
}
