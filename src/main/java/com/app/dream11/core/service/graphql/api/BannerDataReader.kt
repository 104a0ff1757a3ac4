/*
 * Builds one Data1 from a response reader by delegating to OffersQuery.Data1.invoke;
 * BannerNestedDataReader relies on it for list elements.
 */
package com.app.dream11.core.service.graphql.api

internal object BannerDataReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, OffersQuery.Data1> {
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): OffersQuery.Data1 = OffersQuery.Data1.invoke(reader)
}
