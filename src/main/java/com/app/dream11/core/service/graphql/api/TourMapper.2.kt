package com.app.dream11.core.service.graphql.api

import external.ResponseFieldMapper
import external.ResponseReader

class TourMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      HomeUpcomingMatchesQuery.Tour.invoke(responseReader)
}
