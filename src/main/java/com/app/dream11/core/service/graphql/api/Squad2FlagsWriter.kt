package com.app.dream11.core.service.graphql.api

import o.ResponseWriter.ListItemWriter

object Squad2FlagsWriter : Function2<List<ShmeUpcomingMatchesQuery.Flag2>?, ListItemWriter, Unit> {
  override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Flag2>?, listItemWriter:
      ListItemWriter) {
    // A null list writes no items at all, and an empty list writes none too.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
