package com.app.dream11.core.service.graphql.api

import runtime.FieldReader
import runtime.ResponseMapper

class TourTagMapper : ResponseMapper {
  /**
   * Delegates field parsing to the TourTag companion invoke.
   */
  override fun map(responseReader: FieldReader): ShmeUpcomingMatchesQuery.TourTag =
      ShmeUpcomingMatchesQuery.TourTag.invoke(responseReader)
}
