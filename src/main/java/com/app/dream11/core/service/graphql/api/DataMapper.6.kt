package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Data
import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Entry mapper for the query's top-level Data; nested types are built from it.
 */
class DataMapper : onPrepareFromUri<Data> {
  override fun map(responseReader: onRemoveQueueItemAt): Data = Data(responseReader)
}
