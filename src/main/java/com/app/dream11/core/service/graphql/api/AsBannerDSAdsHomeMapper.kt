package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper

/**
 * Delegates to OffersQuery.AsBannerDSAdsHome.invoke, so parsing rules live in that one factory.
 */
public class AsBannerDSAdsHomeMapper : ResponseFieldMapper<OffersQuery.AsBannerDSAdsHome> {
  override fun map(responseReader: o.ResponseReader): OffersQuery.AsBannerDSAdsHome =
      OffersQuery.AsBannerDSAdsHome.invoke(responseReader)
}
