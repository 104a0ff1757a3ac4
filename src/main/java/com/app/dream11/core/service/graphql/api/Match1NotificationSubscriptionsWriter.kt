package com.app.dream11.core.service.graphql.api

import runtime.BinaryFunction
import runtime.ResponseFieldWriter

/**
 * Writes notification subscription list items through the runtime's untyped BinaryFunction
 * callback.
 */
internal object Match1NotificationSubscriptionsWriter : BinaryFunction {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Unchecked because of erasure: a wrong element type is not caught here, only when an item is
    // used.
    invoke(p1 as List<ShmeUpcomingMatchesQuery.NotificationSubscription2>?,
        p2 as ResponseFieldWriter.ListItemWriter)
    return Unit
  }

  public operator fun invoke(list: List<ShmeUpcomingMatchesQuery.NotificationSubscription2>?,
      listItemWriter: ResponseFieldWriter.ListItemWriter): Unit {
    // A null list writes no items; an empty list also writes none.
    list?.forEach { listItem ->listItemWriter.writeObject(listItem.marshaller()) }
  }
}
