/*
 * Adapts the ContestShareQuery.SharedBanner reader factory to ResponseFieldMapper. Each map call
 * forwards the reader to that factory and keeps no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SharedBannerMapper : ResponseFieldMapper<ContestShareQuery.SharedBanner> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.SharedBanner =
      ContestShareQuery.SharedBanner.invoke(responseReader)
}
