package com.app.dream11.core.service.graphql.api

import external.ListWriter.ListItemWriter

object MarqueePlayersWriter : Function2<List<HomeUpcomingMatchesQuery.Player?>?, ListItemWriter, Unit> {
  override fun invoke(
    list: List<HomeUpcomingMatchesQuery.Player?>?,
    listItemWriter: ListItemWriter
  ) {
    // A null list writes nothing; null elements are written as null items, keeping list positions.
    list?.forEach { listItemWriter.writeItem(it?.marshaller()) }
  }

}
