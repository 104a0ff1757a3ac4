/*
 * Serializes an Artwork2 list by handing each item's marshaller to the list writer, one object per
 * item.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork2
import com.apollographql.apollo.api.internal.ResponseWriter

internal object LiveBroadcast2ArtworksWriter : Function2<List<Artwork2>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Artwork2>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, so it behaves like an empty list.
    if (list != null) {
      for (value_ in list) {
        listItemWriter.writeObject(value_.marshaller())
      }
    }
  }
}
