package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts ContestShareQuery.EntryFee parsing to the ResponseFieldMapper interface.
 */
class EntryFeeMapper : ResponseFieldMapper<ContestShareQuery.EntryFee> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.EntryFee =
      ContestShareQuery.EntryFee.invoke(responseReader)
}
