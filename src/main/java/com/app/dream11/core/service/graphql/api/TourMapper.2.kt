package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      HomeUpcomingMatchesQuery.Tour.invoke(responseReader)
}
