/*
 * Writes a nullable list of Match1 values item by item, using each value's marshaller. A null list
 * writes no items, and a null item passes a null marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object Tour2MatchesWriter :
    Function2<List<ShmeUpcomingMatchesQuery.Match1?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<ShmeUpcomingMatchesQuery.Match1?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { value_ ->
      listItemWriter.writeObject(value_?.marshaller())
    }
  }
}
