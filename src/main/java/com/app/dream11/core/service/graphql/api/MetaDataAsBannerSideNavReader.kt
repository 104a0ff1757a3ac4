/*
 * Function form of OffersQuery.AsBannerSideNav.invoke, turning a response reader into an
 * AsBannerSideNav value by plain delegation.
 */
package com.app.dream11.core.service.graphql.api

private object MetaDataAsBannerSideNavReader : Function1<com.apollographql.apollo.api.internal.ResponseReader,
    OffersQuery.AsBannerSideNav> {
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): OffersQuery.AsBannerSideNav =
      OffersQuery.AsBannerSideNav.invoke(reader)
}
