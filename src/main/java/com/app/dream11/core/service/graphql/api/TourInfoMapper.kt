package com.app.dream11.core.service.graphql.api

import runtime.FieldReader
import runtime.ResponseMapper

class TourInfoMapper : ResponseMapper {
  /**
   * Delegates field parsing to the TourInfo companion invoke.
   */
  override fun map(responseReader: FieldReader): ShmeUpcomingMatchesQuery.TourInfo =
      ShmeUpcomingMatchesQuery.TourInfo.invoke(responseReader)
}
