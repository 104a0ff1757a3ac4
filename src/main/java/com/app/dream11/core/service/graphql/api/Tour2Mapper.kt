package com.app.dream11.core.service.graphql.api

import runtime.FieldReader
import runtime.ResponseMapper

class Tour2Mapper : ResponseMapper {
  /**
   * Delegates field parsing to the Tour2 companion invoke.
   */
  override fun map(responseReader: FieldReader): ShmeUpcomingMatchesQuery.Tour2 =
      ShmeUpcomingMatchesQuery.Tour2.invoke(responseReader)
}
