package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<Any> {
  /**
   * Root mapper for the query response data object.
   */
  override fun map(responseReader: ResponseReader): Any =
      HomeUpcomingMatchesQuery.Data.invoke(responseReader)
}
