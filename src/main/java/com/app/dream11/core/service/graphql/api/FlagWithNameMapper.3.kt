package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.FlagWithName
import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Builds a FlagWithName by handing the response reader to its constructor.
 */
class FlagWithNameMapper : onPrepareFromUri<FlagWithName> {
  override fun map(responseReader: onRemoveQueueItemAt): FlagWithName = FlagWithName(responseReader)
}
