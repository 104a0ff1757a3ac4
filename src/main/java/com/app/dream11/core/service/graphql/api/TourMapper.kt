package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts ContestShareQuery.Tour parsing to the ResponseFieldMapper interface.
 */
class TourMapper : ResponseFieldMapper<ContestShareQuery.Tour> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Tour = ContestShareQuery.Tour.invoke(responseReader)
}
