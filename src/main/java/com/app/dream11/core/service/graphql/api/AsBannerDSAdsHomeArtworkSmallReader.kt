/*
 * Reader function that builds one ArtworkSmall from a response reader by delegating to
 * OffersQuery.ArtworkSmall.invoke; AsBannerDSAdsHomeNestedArtworkSmallReader uses it.
 */
package com.app.dream11.core.service.graphql.api

internal object AsBannerDSAdsHomeArtworkSmallReader : Function1<com.apollographql.apollo.api.internal.ResponseReader,
    OffersQuery.ArtworkSmall> {
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): OffersQuery.ArtworkSmall =
      OffersQuery.ArtworkSmall.invoke(reader)
}
