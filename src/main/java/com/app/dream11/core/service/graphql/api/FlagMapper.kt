package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts ContestShareQuery.Flag parsing to the ResponseFieldMapper interface.
 */
class FlagMapper : ResponseFieldMapper<ContestShareQuery.Flag> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Flag = ContestShareQuery.Flag.invoke(responseReader)
}
