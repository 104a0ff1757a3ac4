package com.app.dream11.core.service.graphql.api

/**
 * Reads the AsBannerDSAdsHome variant by delegating to its invoke factory unchanged.
 */
private object MetaDataAsBannerDSAdsHomeReader : Function1<o.ResponseReader,
    OffersQuery.AsBannerDSAdsHome> {
  override fun invoke(reader: o.ResponseReader): OffersQuery.AsBannerDSAdsHome =
      OffersQuery.AsBannerDSAdsHome.invoke(reader)
}
