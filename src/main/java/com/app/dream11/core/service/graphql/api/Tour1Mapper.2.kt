package com.app.dream11.core.service.graphql.api

import runtime.FieldReader
import runtime.ResponseMapper

class Tour1Mapper : ResponseMapper {
  /**
   * Delegates field parsing to the Tour1 companion invoke.
   */
  override fun map(responseReader: FieldReader): ShmeUpcomingMatchesQuery.Tour1 =
      ShmeUpcomingMatchesQuery.Tour1.invoke(responseReader)
}
