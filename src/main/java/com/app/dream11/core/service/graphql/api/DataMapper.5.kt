package com.app.dream11.core.service.graphql.api

import external.ResponseFieldMapper
import external.ResponseReader

class DataMapper : ResponseFieldMapper<Any> {
  /**
   * Root mapper for the query response data object.
   */
  override fun map(responseReader: ResponseReader): Any =
      HomeUpcomingMatchesQuery.Data.invoke(responseReader)
}
