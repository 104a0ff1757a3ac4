/*
 * Serializes an Artwork1 list in list order by writing each item as an object through its own
 * marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork1
import com.apollographql.apollo.api.internal.ResponseWriter

internal object LiveBroadcast1ArtworksWriter : Function2<List<Artwork1>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Artwork1>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, the same as an empty one.
    if (list != null) {
      for (value_ in list) {
        listItemWriter.writeObject(value_.marshaller())
      }
    }
  }
}
