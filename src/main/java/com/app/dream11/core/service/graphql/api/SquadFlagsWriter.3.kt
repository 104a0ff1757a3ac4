package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object SquadFlagsWriter : Function2<List<ShmeUpcomingMatchesQuery.Flag>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Flag>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null list writes no items at all, and an empty list writes none too.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
