package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.MatchHighlight
import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Builds a MatchHighlight by passing the response reader to its constructor.
 */
class MatchHighlightMapper : onPrepareFromUri<MatchHighlight> {
  override fun map(responseReader: onRemoveQueueItemAt): MatchHighlight = MatchHighlight(responseReader)
}
