package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Flag
import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Builds a Flag by handing the response reader to its constructor.
 */
class FlagMapper : onPrepareFromUri<Flag> {
  override fun map(responseReader: onRemoveQueueItemAt): Flag = Flag(responseReader)
}
