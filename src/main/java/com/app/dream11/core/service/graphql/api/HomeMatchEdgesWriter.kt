/*
 * Writes a list of nullable edges one entry per element, in order, by passing each edge's
 * marshaller to the list item writer. A null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object HomeMatchEdgesWriter : Function2<List<HomeUpcomingMatchesQuery.Edge?>?, ResponseWriter.ListItemWriter,
    Unit> {
  public override fun invoke(list: List<HomeUpcomingMatchesQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      for (edge in list) {
        // A null edge passes null to writeObject and is not skipped.
        listItemWriter.writeObject(edge?.marshaller())
      }
    }
  }
}
