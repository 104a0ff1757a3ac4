package com.app.dream11.core.service.graphql.api

import apollo.ResponseFieldMapper
import apollo.ResponseReader

class TourPillsQueryResponseFieldMapper : ResponseFieldMapper {
  /**
   * Delegates parsing to TourPillsQuery.Data, so field handling lives with the query.
   */
  public override fun map(responseReader: ResponseReader): Any? = TourPillsQuery.Data.invoke(responseReader)
}
