/*
 * Writes a list of Data1 entries in list order, each through its own marshaller; a null or empty
 * list writes no items at all.
 */
package com.app.dream11.core.service.graphql.api

private object BannerDataListWriter : Function2<List<OffersQuery.Data1>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(list: List<OffersQuery.Data1>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter) {
    list?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
