package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.LiveBroadcast
import o.onRemoveQueueItemAt

/**
 * Stateless singleton that builds a LiveBroadcast from the reader it is given.
 */
internal object EdgeLiveBroadcastReader : Function1<onRemoveQueueItemAt, LiveBroadcast> {
  override fun invoke(reader: onRemoveQueueItemAt): LiveBroadcast = LiveBroadcast(reader)
}
