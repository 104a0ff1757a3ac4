package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.MatchHighlight
import o.onRemoveQueueItemAt

/**
 * Stateless singleton that builds a MatchHighlight from the reader it is given.
 */
internal object EdgeMatchHighlightReader : Function1<onRemoveQueueItemAt, MatchHighlight> {
  override fun invoke(reader: onRemoveQueueItemAt): MatchHighlight = MatchHighlight(reader)
}
