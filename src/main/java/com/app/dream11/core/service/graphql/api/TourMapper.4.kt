package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class TourMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Tour> {
  /**
   * Delegates field parsing to the Tour companion invoke.
   */
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Tour =
      ShmeUpcomingMatchesQuery.Tour.invoke(responseReader)
}
