package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper

/**
 * Delegates to OffersQuery.AsBannerSideNav.invoke, so parsing rules live in that one factory.
 */
public class AsBannerSideNavMapper : ResponseFieldMapper<OffersQuery.AsBannerSideNav> {
  override fun map(responseReader: o.ResponseReader): OffersQuery.AsBannerSideNav =
      OffersQuery.AsBannerSideNav.invoke(responseReader)
}
