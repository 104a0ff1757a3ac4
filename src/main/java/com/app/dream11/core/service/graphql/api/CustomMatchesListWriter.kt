/*
 * Writes a list of Edge1 items into a response, each one through its own marshaller, in list
 * order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object CustomMatchesListWriter :
    Function2<List<ShmeUpcomingMatchesQuery.Edge1?>?, ResponseWriter.ListItemWriter, Unit> {
 override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Edge1?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items; a null element still calls writeObject, with a null marshaller.
    list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
