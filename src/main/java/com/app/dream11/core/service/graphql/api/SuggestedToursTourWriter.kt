/*
 * Writes a nullable list of Tour2 values as list items, each through its own marshaller. A null
 * list writes no items, and a null item passes a null marshaller to writeObject.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "PackageDirectoryMismatch")
object SuggestedToursTourWriter :
    Function2<List<ShmeUpcomingMatchesQuery.Tour2?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<ShmeUpcomingMatchesQuery.Tour2?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { value_ ->
      listItemWriter.writeObject(value_?.marshaller())
    }
  }
}
