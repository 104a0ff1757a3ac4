package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourMapper : ResponseFieldMapper<MatchData.Tour> {
  /**
   * Parses one tour object by delegating to the tour's own reader-based factory.
   */
  override fun map(responseReader: ResponseReader): MatchData.Tour = MatchData.Tour.invoke(responseReader)
}
