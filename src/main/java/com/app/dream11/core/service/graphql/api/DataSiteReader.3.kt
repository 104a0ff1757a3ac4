package com.app.dream11.core.service.graphql.api

/**
 * Reads one Site object by delegating to OffersQuery.Site.invoke unchanged.
 */
private object DataSiteReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, OffersQuery.Site> {
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): OffersQuery.Site = OffersQuery.Site.invoke(reader)
}
