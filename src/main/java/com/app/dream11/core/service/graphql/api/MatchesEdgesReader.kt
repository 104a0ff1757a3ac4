package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItemAt

// Reads one list item as an edge object.
internal object MatchesEdgesReader : (onRemoveQueueItemAt._2) ->
    HomeMyMatchesCarouselQuery.Edge {
  /**
   * Each list element is read as an object with the single-edge reader, so both paths parse alike.
   */
  override operator fun invoke(reader: onRemoveQueueItemAt._2):
      HomeMyMatchesCarouselQuery.Edge = reader.`CampaignStorageManager$storage$2`(MatchesEdgeReader)
}
