package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes a squad list item by item through the runtime's untyped Function2<Any?, Any?, Any?> callback.
 */
internal object Match1SquadsWriter : Function2<Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // The list cast is unchecked because of erasure, so a wrong element type fails later, inside
    // marshaller().
    invoke(p1 as List<ShmeUpcomingMatchesQuery.Squad2>?, p2 as ResponseWriter.ListItemWriter)
    // The callback must return Any?, so Unit is returned explicitly.
    return Unit
  }

  public operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Squad2>?, listItemWriter:
      ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing; items are non-null, so marshaller() is called directly.
    list?.forEach { listItem ->listItemWriter.writeObject(listItem.marshaller()) }
  }
}
