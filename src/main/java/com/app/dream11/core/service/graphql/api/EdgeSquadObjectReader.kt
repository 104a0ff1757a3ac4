package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Squad
import o.onRemoveQueueItemAt

/**
 * Adapts a list-item reader by delegating the nested object to EdgeSquadReader.
 */
internal object EdgeSquadObjectReader : Function1<onRemoveQueueItemAt._2, Squad> {
  // Reads the list item as a nested squad object.
  override fun invoke(reader: onRemoveQueueItemAt._2): Squad = reader.`CampaignStorageManager$storage$2`(EdgeSquadReader)
}
