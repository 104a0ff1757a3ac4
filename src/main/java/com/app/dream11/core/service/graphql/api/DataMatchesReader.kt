package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItemAt

/**
 * Reads the matches object from a nested reader; parsing lives in the matches companion.
 */
internal object DataMatchesReader : (onRemoveQueueItemAt) -> HomeMyMatchesCarouselQuery.Matches {
  override operator fun invoke(reader: onRemoveQueueItemAt): HomeMyMatchesCarouselQuery.Matches =
      HomeMyMatchesCarouselQuery.Matches.invoke(reader)
}
