package com.app.dream11.core.service.graphql.api

private object AsBannerDSAdsHomeNestedArtworkSmallReader : Function1<o.ResponseReader.ListItemReader,
    OffersQuery.ArtworkSmall> {
  /**
   * Each list element is an object, so the item is read through readObject with the plain reader.
   */
  override fun invoke(reader: o.ResponseReader.ListItemReader): OffersQuery.ArtworkSmall {
    return reader.readObject(AsBannerDSAdsHomeArtworkSmallReader)
  }
}
