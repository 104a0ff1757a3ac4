package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork2
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a nested Artwork2 object.
internal object LiveBroadcast2ArtworkField : Function1<ResponseReader.ListItemReader, Artwork2> {
  /**
   * The cast holds only while LiveBroadcast2ArtworkReader returns Artwork2; a type change fails at
   * runtime.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Artwork2 = reader.readObject(LiveBroadcast2ArtworkReader) as Artwork2
}
