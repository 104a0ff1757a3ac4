package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes the edges list, whose items may be null, through the untyped Function2<Any?, Any?, Any?> callback.
 */
internal object MatchesEdgesWriter : Function2<Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Both the list and its elements are nullable here, unlike the squad and subscription writers.
    invoke(p1 as List<ShmeUpcomingMatchesQuery.Edge?>?, p2 as ResponseWriter.ListItemWriter)
    return Unit
  }

  public operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Edge?>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null edge is passed on as a null marshaller, so its position in the list is still written.
    list?.forEach { listItem ->listItemWriter.writeObject(listItem?.marshaller()) }
  }
}
