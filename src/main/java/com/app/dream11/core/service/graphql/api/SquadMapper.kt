package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts ContestShareQuery.Squad parsing to the ResponseFieldMapper interface.
 */
class SquadMapper : ResponseFieldMapper<ContestShareQuery.Squad> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Squad = ContestShareQuery.Squad.invoke(responseReader)
}
