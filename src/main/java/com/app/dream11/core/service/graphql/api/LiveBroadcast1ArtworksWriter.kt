package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork1
import runtime.ResponseWriter.ListItemWriter

/**
 * A null list writes nothing, so null and empty lists are indistinguishable in the output.
 */
internal object LiveBroadcast1ArtworksWriter : Function2<List<Artwork1>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Artwork1>?, listItemWriter: ListItemWriter) {
    if (list != null) {
      // Writes in list order; non-null elements mean every item is marshalled.
      for (value_ in list) {
        listItemWriter.writeObject(value_.marshaller())
      }
    }
  }
}
