package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts ContestShareQuery.Contest parsing to the ResponseFieldMapper interface.
 */
class ContestMapper : ResponseFieldMapper<ContestShareQuery.Contest> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Contest = ContestShareQuery.Contest.invoke(responseReader)
}
