/*
 * Hands field parsing to MatchesEdgeReader. Each object passes the ListItemReader to readObject
 * with the MatchesEdgeReader parser for its query and returns the Edge that parser builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as an edge object.
internal object MatchesEdgesReader : (ResponseReader.ListItemReader) ->
    HomeMyMatchesCarouselQuery.Edge {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      HomeMyMatchesCarouselQuery.Edge = reader.readObject(MatchesEdgeReader)

  internal object Shme : Function1<Any?, Any?> {
    // In this untyped entry point, the argument must be a ListItemReader, or the cast throws
    // ClassCastException.
    override fun invoke(p1: Any?): Any? = invoke(p1 as ResponseReader.ListItemReader)

    public operator fun invoke(reader: ResponseReader.ListItemReader):
        ShmeUpcomingMatchesQuery.Edge = reader.readObject { MatchesEdgeReader.Shme(it) }
  }
}
