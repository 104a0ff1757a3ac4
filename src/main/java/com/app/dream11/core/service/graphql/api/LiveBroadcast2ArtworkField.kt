package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork2
import runtime.ResponseReader.NestedResponseReader

// Reads one list item as a nested Artwork2 object.
internal object LiveBroadcast2ArtworkField : Function1<NestedResponseReader, Artwork2> {
  /**
   * The cast holds only while LiveBroadcast2ArtworkReader returns Artwork2; a type change fails at
   * runtime.
   */
  override fun invoke(reader: NestedResponseReader): Artwork2 = reader.readObject(LiveBroadcast2ArtworkReader) as Artwork2
}
