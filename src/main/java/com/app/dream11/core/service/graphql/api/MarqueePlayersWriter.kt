/*
 * Writes Player lists into a response, one object per element, through each player's marshaller.
 * The outer object serves HomeUpcomingMatchesQuery and the nested Shme object serves
 * ShmeUpcomingMatchesQuery.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Player

object MarqueePlayersWriter : Function2<List<HomeUpcomingMatchesQuery.Player?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<HomeUpcomingMatchesQuery.Player?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes nothing, and a null element is written with a null marshaller.
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }

  internal object Shme : Function2<List<Player?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<Player?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      if (list != null) {
        for (value_ in list) {
          listItemWriter.writeObject(value_?.marshaller())
        }
      }
    }
  }
}
