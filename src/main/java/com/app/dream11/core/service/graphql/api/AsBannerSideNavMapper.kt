/*
 * Exposes OffersQuery.AsBannerSideNav.invoke as an Apollo ResponseFieldMapper, letting
 * mapper-based callers turn a response reader into an AsBannerSideNav value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class AsBannerSideNavMapper : ResponseFieldMapper<OffersQuery.AsBannerSideNav> {
  override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): OffersQuery.AsBannerSideNav =
      OffersQuery.AsBannerSideNav.invoke(responseReader)
}
