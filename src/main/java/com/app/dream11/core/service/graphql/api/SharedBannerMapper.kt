package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts ContestShareQuery.SharedBanner parsing to the ResponseFieldMapper interface for callers.
 */
class SharedBannerMapper : ResponseFieldMapper<ContestShareQuery.SharedBanner> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.SharedBanner =
      ContestShareQuery.SharedBanner.invoke(responseReader)
}
