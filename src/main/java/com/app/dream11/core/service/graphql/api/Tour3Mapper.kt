package com.app.dream11.core.service.graphql.api

import runtime.FieldReader
import runtime.ResponseMapper

class Tour3Mapper : ResponseMapper {
  /**
   * Delegates field parsing to the Tour3 companion invoke.
   */
  override fun map(responseReader: FieldReader): ShmeUpcomingMatchesQuery.Tour3 =
      ShmeUpcomingMatchesQuery.Tour3.invoke(responseReader)
}
