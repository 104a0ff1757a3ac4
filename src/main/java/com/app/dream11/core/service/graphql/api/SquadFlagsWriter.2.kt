package com.app.dream11.core.service.graphql.api

import external.ListWriter.ListItemWriter

object SquadFlagsWriter : Function2<List<HomeUpcomingMatchesQuery.Flag>?, ListItemWriter, Unit> {
  override fun invoke(list: List<HomeUpcomingMatchesQuery.Flag>?,
                      listItemWriter: ListItemWriter) {
    // A null list writes no items; flags are non-null, so each is marshalled.
    list?.forEach { listItemWriter.writeItem(it.marshaller()) } }
}
