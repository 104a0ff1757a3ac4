package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.LiveBroadcast
import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Builds a LiveBroadcast by passing the whole response reader to its constructor.
 */
class LiveBroadcastMapper : onPrepareFromUri<LiveBroadcast> {
  override fun map(responseReader: onRemoveQueueItemAt): LiveBroadcast = LiveBroadcast(responseReader)
}
