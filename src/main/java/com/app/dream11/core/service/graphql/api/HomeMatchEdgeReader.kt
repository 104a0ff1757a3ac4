/*
 * Builds one HomeUpcomingMatchesQuery.Edge from a response reader. HomeMatchEdgesReader uses it
 * for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeMatchEdgeReader : Function1<ResponseReader, HomeUpcomingMatchesQuery.Edge> {
  public override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.Edge =
      HomeUpcomingMatchesQuery.Edge(reader)
}
