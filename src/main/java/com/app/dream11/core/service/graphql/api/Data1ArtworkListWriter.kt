/*
 * Writes a list of Artwork entries in list order, each through its own marshaller; a null or empty
 * list writes no items at all.
 */
package com.app.dream11.core.service.graphql.api

private object Data1ArtworkListWriter : Function2<List<OffersQuery.Artwork>?,
    com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<OffersQuery.Artwork>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter) {
    list?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
