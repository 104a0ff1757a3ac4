/*
 * Function form of OffersQuery.AsBannerDSAdsHome.invoke, turning a response reader into an
 * AsBannerDSAdsHome value by plain delegation.
 */
package com.app.dream11.core.service.graphql.api

private object MetaDataAsBannerDSAdsHomeReader : Function1<com.apollographql.apollo.api.internal.ResponseReader,
    OffersQuery.AsBannerDSAdsHome> {
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): OffersQuery.AsBannerDSAdsHome =
      OffersQuery.AsBannerDSAdsHome.invoke(reader)
}
