package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes the Edge constructor as a ResponseFieldMapper so callers can map one edge.
 */
public class EdgeMapper : ResponseFieldMapper<HomeUpcomingMatchesQuery.Edge> {
  public override fun map(responseReader: ResponseReader): HomeUpcomingMatchesQuery.Edge =
      HomeUpcomingMatchesQuery.Edge(responseReader)
}
