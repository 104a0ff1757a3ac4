package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class DataMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Data> {
  /**
   * Root mapper for the query response; delegates to Data's companion invoke.
   */
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Data =
      ShmeUpcomingMatchesQuery.Data.invoke(responseReader)
}
