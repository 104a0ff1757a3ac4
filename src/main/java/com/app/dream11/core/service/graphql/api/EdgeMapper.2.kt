package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Exposes the Edge constructor as a ResponseMapper so callers can map one edge.
 */
public class EdgeMapper : ResponseMapper<HomeUpcomingMatchesQuery.Edge> {
  public override fun map(responseReader: ResponseReader): HomeUpcomingMatchesQuery.Edge =
      HomeUpcomingMatchesQuery.Edge(responseReader)
}
