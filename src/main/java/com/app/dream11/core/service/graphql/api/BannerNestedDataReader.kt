/*
 * Reads a single Data1 element of a list by opening it as an object and passing that object's
 * reader to BannerDataReader.
 */
package com.app.dream11.core.service.graphql.api

private object BannerNestedDataReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader,
    OffersQuery.Data1> {
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): OffersQuery.Data1 {
    return reader.readObject(BannerDataReader)
  }
}
