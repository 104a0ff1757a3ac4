package com.app.dream11.core.service.graphql.api

import o.NestedResponseReader

/**
 * Reads each entry of the edges list as a nested object via HomeMatchEdgeReader.
 */
internal object HomeMatchEdgesReader : Function1<NestedResponseReader, HomeUpcomingMatchesQuery.Edge>
    {
  public override fun invoke(reader: NestedResponseReader): HomeUpcomingMatchesQuery.Edge =
      reader.readObject (HomeMatchEdgeReader)
}
