package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper

/**
 * Adapts OffersQuery.Banner's invoke factory to the ResponseFieldMapper interface for callers.
 */
public class BannerMapper : ResponseFieldMapper<OffersQuery.Banner> {
  override fun map(responseReader: o.ResponseReader): OffersQuery.Banner =
      OffersQuery.Banner.invoke(responseReader)
}
