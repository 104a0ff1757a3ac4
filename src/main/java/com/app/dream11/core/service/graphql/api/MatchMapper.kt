package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts ContestShareQuery.Match parsing to the ResponseFieldMapper interface.
 */
class MatchMapper : ResponseFieldMapper<ContestShareQuery.Match> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Match = ContestShareQuery.Match.invoke(responseReader)
}
