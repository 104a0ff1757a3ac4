package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class Tour1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Tour1> {
  /**
   * Delegates field parsing to the Tour1 companion invoke.
   */
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Tour1 =
      ShmeUpcomingMatchesQuery.Tour1.invoke(responseReader)
}
