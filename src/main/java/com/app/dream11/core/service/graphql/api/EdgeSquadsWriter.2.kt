package com.app.dream11.core.service.graphql.api

import o.ListItemWriter

internal object EdgeSquadsWriter : Function2<List<HomeUpcomingMatchesQuery.Squad>?, ListItemWriter,
    Unit> {
  public override fun invoke(
    list: List<HomeUpcomingMatchesQuery.Squad>?,
    listItemWriter: ListItemWriter,
  ) {
    // A null list writes no items at all, so null and empty emit identically.
    if (list != null) {
      for (squad in list) {
        // Each squad writes itself through its own marshaller.
        listItemWriter.writeObject(squad.marshaller())
      }
    }
  }
}
