package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Edge
import o.onRemoveQueueItemAt

/**
 * Adapts a list-item reader by delegating the nested edge object to MatchesEdgeReader.
 */
internal object MatchesEdgeObjectReader : Function1<onRemoveQueueItemAt._2, Edge> {
  // Reads the list item as a nested edge object.
  override fun invoke(reader: onRemoveQueueItemAt._2): Edge = reader.`CampaignStorageManager$storage$2`(MatchesEdgeReader)
}
