package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a nested Artwork object.
internal object LiveBroadcastArtworkField : Function1<ResponseReader.ListItemReader, Artwork> {
  /**
   * The cast relies on LiveBroadcastArtworkReader always returning an Artwork; changing that
   * reader's type breaks it at runtime.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Artwork = reader.readObject(LiveBroadcastArtworkReader.Shme) as Artwork
}
