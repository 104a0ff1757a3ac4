package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts ContestShareQuery.Squad parsing to the ResponseFieldMapper interface.
 */
class SquadMapper : ResponseFieldMapper<ContestShareQuery.Squad> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Squad = ContestShareQuery.Squad.invoke(responseReader)
}
