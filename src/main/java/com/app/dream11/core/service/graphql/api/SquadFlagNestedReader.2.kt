package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItemAt

// Reads one list item as a flag object.
internal object SquadFlagNestedReader : (onRemoveQueueItemAt._2) ->
    HomeMyMatchesCarouselQuery.Flag {
  /**
   * Each list element is read as an object with the single-flag reader, so both paths parse alike.
   */
  override operator fun invoke(reader: onRemoveQueueItemAt._2):
      HomeMyMatchesCarouselQuery.Flag = reader.`CampaignStorageManager$storage$2`(SquadFlagReader)
}
