package com.app.dream11.core.service.graphql.api

import runtime.FieldReader
import runtime.ResponseMapper

class TourMapper : ResponseMapper {
  /**
   * Delegates field parsing to the Tour companion invoke.
   */
  override fun map(responseReader: FieldReader): ShmeUpcomingMatchesQuery.Tour =
      ShmeUpcomingMatchesQuery.Tour.invoke(responseReader)
}
