/*
 * Reads one element of an edge list by asking the list item reader for a nested object, which
 * HomeMatchEdgeReader builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeMatchEdgesReader : Function1<ResponseReader.ListItemReader, HomeUpcomingMatchesQuery.Edge>
    {
  public override fun invoke(reader: ResponseReader.ListItemReader): HomeUpcomingMatchesQuery.Edge =
      reader.readObject (HomeMatchEdgeReader)
}
