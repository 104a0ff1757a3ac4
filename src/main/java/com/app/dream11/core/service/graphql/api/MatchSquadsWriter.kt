/*
 * Writes a squads list item by item, each through its own marshaller. A null list writes no items,
 * and so does an empty one.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchSquadsWriter : Function2<List<ContestShareQuery.Squad>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ContestShareQuery.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { squad ->
      listItemWriter.writeObject(squad.marshaller())
    }
  }
}
