package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response object to an Edge through Edge's own reader.
 */
class EdgeMapper : ResponseFieldMapper<Any?> {
  /**
   * The result type is Any?, so callers must cast to Edge themselves.
   */
  public override fun map(responseReader: ResponseReader): Any? =
      ShmeUpcomingMatchesQuery.Edge.invoke(responseReader)
}
