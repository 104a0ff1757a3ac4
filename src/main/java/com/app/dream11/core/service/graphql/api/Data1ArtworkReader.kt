package com.app.dream11.core.service.graphql.api

/**
 * Plain reader for one Artwork object, reused by the list-item reader.
 */
internal object Data1ArtworkReader : Function1<o.ResponseReader, OffersQuery.Artwork> {
  override fun invoke(reader: o.ResponseReader): OffersQuery.Artwork = OffersQuery.Artwork.invoke(reader)
}
