package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Artwork
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts a list-item reader by delegating the nested artwork object to LiveBroadcastArtworkReader.
 */
internal object LiveBroadcastArtworkObjectReader : Function1<ResponseReader.ListItemReader, Artwork> {
  // Reads the list item as a nested artwork object.
  override fun invoke(reader: ResponseReader.ListItemReader): Artwork = reader.readObject(LiveBroadcastArtworkReader)
}
