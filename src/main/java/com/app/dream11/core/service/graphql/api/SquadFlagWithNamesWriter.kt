/*
 * Writes a list of FlagWithName values, emitting each as a nested object through its own
 * marshaller, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object SquadFlagWithNamesWriter : Function2<List<ShmeUpcomingMatchesQuery.FlagWithName>?,
    ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.FlagWithName>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items instead of throwing, and an empty list also writes nothing.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
