package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Tour
import o.onRemoveQueueItemAt

/**
 * Stateless singleton that builds a Tour from the reader it is given.
 */
internal object EdgeTourReader : Function1<onRemoveQueueItemAt, Tour> {
  override fun invoke(reader: onRemoveQueueItemAt): Tour = Tour(reader)
}
