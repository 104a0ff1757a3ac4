package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts ContestShareQuery.Flag parsing to the ResponseFieldMapper interface.
 */
class FlagMapper : ResponseFieldMapper<ContestShareQuery.Flag> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Flag = ContestShareQuery.Flag.invoke(responseReader)
}
