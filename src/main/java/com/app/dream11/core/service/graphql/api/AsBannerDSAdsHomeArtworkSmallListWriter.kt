/*
 * Writes each ArtworkSmall in list order, handing the item's own marshaller to the list item
 * writer; a null or empty list writes no items.
 */
package com.app.dream11.core.service.graphql.api

private object AsBannerDSAdsHomeArtworkSmallListWriter : Function2<List<OffersQuery.ArtworkSmall>?,
    com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<OffersQuery.ArtworkSmall>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter) {
    list?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
