package com.app.dream11.core.service.graphql.api

/**
 * Reads one Site object by delegating to OffersQuery.Site.invoke unchanged.
 */
private object DataSiteReader : Function1<o.ResponseReader, OffersQuery.Site> {
  override fun invoke(reader: o.ResponseReader): OffersQuery.Site = OffersQuery.Site.invoke(reader)
}
