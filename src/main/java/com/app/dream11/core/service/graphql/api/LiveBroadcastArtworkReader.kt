/*
 * Function values that build Artwork from a reader. The outer object, which
 * LiveBroadcastArtworkObjectReader uses for list items, serves MyMatchesCarouselQuery, and Shme
 * serves ShmeUpcomingMatchesQuery.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Artwork
import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastArtworkReader : Function1<ResponseReader, Artwork> {
  override fun invoke(reader: ResponseReader): Artwork = Artwork(reader)

  internal object Shme : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Artwork> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork = ShmeUpcomingMatchesQuery.Artwork.invoke(reader)
  }
}
