package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchHighlightMapper : ResponseFieldMapper<Any> {
  /**
   * Returns Any so one mapper type serves every field; callers must cast back.
   */
  override fun map(responseReader: ResponseReader): Any =
      HomeUpcomingMatchesQuery.MatchHighlight.invoke(responseReader)
}
