package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts ContestShareQuery.FlagWithName parsing to the ResponseFieldMapper interface for callers.
 */
class FlagWithNameMapper : ResponseFieldMapper<ContestShareQuery.FlagWithName> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.FlagWithName =
      ContestShareQuery.FlagWithName.invoke(responseReader)
}
