/*
 * Exposes OffersQuery.AsBannerDSAdsHome.invoke as an Apollo ResponseFieldMapper, letting
 * mapper-based callers turn a response reader into an AsBannerDSAdsHome value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class AsBannerDSAdsHomeMapper : ResponseFieldMapper<OffersQuery.AsBannerDSAdsHome> {
  override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): OffersQuery.AsBannerDSAdsHome =
      OffersQuery.AsBannerDSAdsHome.invoke(responseReader)
}
