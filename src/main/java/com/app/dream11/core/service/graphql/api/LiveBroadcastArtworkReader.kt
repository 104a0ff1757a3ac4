package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Artwork
import o.onRemoveQueueItemAt

/**
 * Builds an Artwork from a reader; LiveBroadcastArtworkObjectReader reuses it for list items.
 */
internal object LiveBroadcastArtworkReader : Function1<onRemoveQueueItemAt, Artwork> {
  override fun invoke(reader: onRemoveQueueItemAt): Artwork = Artwork(reader)
}
