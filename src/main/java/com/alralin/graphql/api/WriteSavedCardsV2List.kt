/*
 * Writes a list of SavedCardsV2 into a response list, one nested object per element through that
 * element's own marshaller, in list order; a null list writes no items.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.FetchSavedCardsV2Query.SavedCardsV2
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object WriteSavedCardsV2List : Function2<List<SavedCardsV2>?, ListItemWriter, Unit> {
  override operator fun invoke(item: List<SavedCardsV2>?, listItemWriter: ListItemWriter): Unit {
    if (item != null) {
      item.forEach {
            listItemWriter.writeObject(it.marshaller())
          }
    }
  }
}
