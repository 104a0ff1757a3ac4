/*
 * Reads one element of an ArtworkLarge list: the list item reader opens the element as an object,
 * and AsBannerDSAdsHomeArtworkLargeReader builds the ArtworkLarge from it.
 */
package com.app.dream11.core.service.graphql.api

private object AsBannerDSAdsHomeNestedArtworkLargeReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader,
    OffersQuery.ArtworkLarge> {
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): OffersQuery.ArtworkLarge {
    return reader.readObject(AsBannerDSAdsHomeArtworkLargeReader)
  }
}
