package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Player
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Unlike the artwork writers, list elements may be null here, and a null list writes nothing.
 */
internal object MarqueePlayersWriter : Function2<List<Player?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Player?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      for (value_ in list) {
        // A null element passes a null marshaller, keeping its slot rather than dropping it.
        listItemWriter.writeObject(value_?.marshaller())
      }
    }
  }
}
