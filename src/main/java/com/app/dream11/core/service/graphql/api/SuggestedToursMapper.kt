package com.app.dream11.core.service.graphql.api

import runtime.FieldReader
import runtime.ResponseMapper

class SuggestedToursMapper : ResponseMapper {
  /**
   * Delegates to the companion invoke so parsing rules live in one place.
   */
  override fun map(responseReader: FieldReader): ShmeUpcomingMatchesQuery.SuggestedTours =
      ShmeUpcomingMatchesQuery.SuggestedTours.invoke(responseReader)
}
