package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork1
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a nested Artwork1 object.
internal object LiveBroadcast1ArtworkField : Function1<ResponseReader.ListItemReader, Artwork1> {
  /**
   * The cast holds only while LiveBroadcast1ArtworkReader returns Artwork1; a type change fails at
   * runtime, not compile time.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Artwork1 = reader.readObject(LiveBroadcast1ArtworkReader) as Artwork1
}
