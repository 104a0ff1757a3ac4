package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItemAt

// Reads one list item as a flag-with-name object.
internal object SquadFlagWithNameNestedReader : (onRemoveQueueItemAt._2) ->
    HomeMyMatchesCarouselQuery.FlagWithName {
  /**
   * Each list element is read as an object with the single flag-with-name reader for the same
   * parsing.
   */
  override operator fun invoke(reader: onRemoveQueueItemAt._2):
      HomeMyMatchesCarouselQuery.FlagWithName = reader.`CampaignStorageManager$storage$2`(SquadFlagWithNameReader)
}
