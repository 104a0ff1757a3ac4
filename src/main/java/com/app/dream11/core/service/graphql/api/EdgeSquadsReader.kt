package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItemAt

// Reads one list item as a squad object.
internal object EdgeSquadsReader : (onRemoveQueueItemAt._2) ->
    HomeMyMatchesCarouselQuery.Squad {
  /**
   * Each list element is read as an object with the single-squad reader, so both paths parse
   * alike.
   */
  override operator fun invoke(reader: onRemoveQueueItemAt._2):
      HomeMyMatchesCarouselQuery.Squad = reader.`CampaignStorageManager$storage$2`(EdgeSquadReader)
}
