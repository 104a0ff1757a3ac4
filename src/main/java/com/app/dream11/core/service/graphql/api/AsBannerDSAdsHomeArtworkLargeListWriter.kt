/*
 * Writes each ArtworkLarge in list order, handing the item's own marshaller to the list item
 * writer; a null or empty list writes no items.
 */
package com.app.dream11.core.service.graphql.api

private object AsBannerDSAdsHomeArtworkLargeListWriter : Function2<List<OffersQuery.ArtworkLarge>?,
    com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<OffersQuery.ArtworkLarge>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter) {
    list?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
