package com.app.dream11.core.service.graphql.api

/**
 * Reads the AsBannerSideNav variant by delegating to its invoke factory unchanged.
 */
private object MetaDataAsBannerSideNavReader : Function1<o.ResponseReader,
    OffersQuery.AsBannerSideNav> {
  override fun invoke(reader: o.ResponseReader): OffersQuery.AsBannerSideNav =
      OffersQuery.AsBannerSideNav.invoke(reader)
}
