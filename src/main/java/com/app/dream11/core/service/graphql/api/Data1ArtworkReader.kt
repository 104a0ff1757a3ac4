/*
 * Builds one Artwork from a response reader via OffersQuery.Artwork.invoke;
 * Data1NestedArtworkReader calls it for each list element.
 */
package com.app.dream11.core.service.graphql.api

internal object Data1ArtworkReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, OffersQuery.Artwork> {
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): OffersQuery.Artwork = OffersQuery.Artwork.invoke(reader)
}
