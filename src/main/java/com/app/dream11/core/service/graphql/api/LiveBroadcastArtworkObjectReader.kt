package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Artwork
import o.onRemoveQueueItemAt

/**
 * Adapts a list-item reader by delegating the nested artwork object to LiveBroadcastArtworkReader.
 */
internal object LiveBroadcastArtworkObjectReader : Function1<onRemoveQueueItemAt._2, Artwork> {
  // Reads the list item as a nested artwork object.
  override fun invoke(reader: onRemoveQueueItemAt._2): Artwork = reader.`CampaignStorageManager$storage$2`(LiveBroadcastArtworkReader)
}
