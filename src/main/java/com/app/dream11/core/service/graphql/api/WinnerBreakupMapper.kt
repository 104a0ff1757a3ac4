package com.app.dream11.core.service.graphql.api

import runtime.FieldReader
import runtime.ResponseMapper

class WinnerBreakupMapper : ResponseMapper {
  /**
   * Delegates field parsing to the WinnerBreakup companion invoke.
   */
  override fun map(responseReader: FieldReader):
      ShmeUpcomingMatchesQuery.WinnerBreakup = ShmeUpcomingMatchesQuery.WinnerBreakup.invoke(responseReader)
}
