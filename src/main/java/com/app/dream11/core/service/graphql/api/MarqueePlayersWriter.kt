package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object MarqueePlayersWriter : Function2<List<HomeUpcomingMatchesQuery.Player?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<HomeUpcomingMatchesQuery.Player?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes nothing; null elements are written as null items, keeping list positions.
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }

}
