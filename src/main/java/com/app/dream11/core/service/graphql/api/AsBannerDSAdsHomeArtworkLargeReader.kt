/*
 * Reader function that builds one ArtworkLarge from a response reader by delegating to
 * OffersQuery.ArtworkLarge.invoke; AsBannerDSAdsHomeNestedArtworkLargeReader uses it.
 */
package com.app.dream11.core.service.graphql.api

internal object AsBannerDSAdsHomeArtworkLargeReader : Function1<com.apollographql.apollo.api.internal.ResponseReader,
    OffersQuery.ArtworkLarge> {
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): OffersQuery.ArtworkLarge = OffersQuery.ArtworkLarge.invoke(reader)
}
