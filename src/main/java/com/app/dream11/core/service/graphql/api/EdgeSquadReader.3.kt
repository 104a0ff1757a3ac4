package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Squad
import o.onRemoveQueueItemAt

/**
 * Builds a Squad from a reader; EdgeSquadObjectReader reuses it for list items.
 */
internal object EdgeSquadReader : Function1<onRemoveQueueItemAt, Squad> {
  override fun invoke(reader: onRemoveQueueItemAt): Squad = Squad(reader)
}
