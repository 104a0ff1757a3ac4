package com.app.dream11.core.service.graphql.api

/**
 * Plain reader for one Data1 object, reused by the list-item reader.
 */
internal object BannerDataReader : Function1<o.ResponseReader, OffersQuery.Data1> {
  override fun invoke(reader: o.ResponseReader): OffersQuery.Data1 = OffersQuery.Data1.invoke(reader)
}
