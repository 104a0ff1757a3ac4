package com.app.dream11.core.service.graphql.api

/**
 * Plain reader for one ArtworkLarge object, reused by the list-item reader.
 */
internal object AsBannerDSAdsHomeArtworkLargeReader : Function1<o.ResponseReader,
    OffersQuery.ArtworkLarge> {
  override fun invoke(reader: o.ResponseReader): OffersQuery.ArtworkLarge = OffersQuery.ArtworkLarge.invoke(reader)
}
