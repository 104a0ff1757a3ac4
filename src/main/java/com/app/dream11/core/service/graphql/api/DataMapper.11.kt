package com.app.dream11.core.service.graphql.api

import runtime.FieldReader
import runtime.ResponseMapper

class DataMapper : ResponseMapper {
  /**
   * Root mapper for the query response; delegates to Data's companion invoke.
   */
  override fun map(responseReader: FieldReader): ShmeUpcomingMatchesQuery.Data =
      ShmeUpcomingMatchesQuery.Data.invoke(responseReader)
}
