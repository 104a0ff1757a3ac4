/*
 * Adapts OffersQuery.Banner.invoke to Apollo's ResponseFieldMapper interface, so mapper-based
 * callers can read a Banner from a response reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class BannerMapper : ResponseFieldMapper<OffersQuery.Banner> {
  override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): OffersQuery.Banner =
      OffersQuery.Banner.invoke(responseReader)
}
