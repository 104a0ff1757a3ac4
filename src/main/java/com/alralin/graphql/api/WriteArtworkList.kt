/*
 * Writes a list of Artwork into a response list, one nested object per element using that
 * element's own marshaller, in list order; a null list writes nothing.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.FetchSavedCardsV2Query.Artwork
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object WriteArtworkList : Function2<List<Artwork>?, ListItemWriter, Unit> {
  override operator fun invoke(item: List<Artwork>?, listItemWriter: ListItemWriter): Unit {
    if (item != null) {
      item.forEach {
            listItemWriter.writeObject(it.marshaller())
          }
    }
  }
}
