package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the LiveBroadcast Artwork factory to a plain function so it can be passed to readObject.
 */
internal object LiveBroadcastArtworkReader : Function1<ResponseReader, Artwork> {
  override fun invoke(reader: ResponseReader): Artwork = Artwork.invoke(reader)
}
