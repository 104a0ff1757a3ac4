package com.app.dream11.core.service.graphql.api

import runtime.BinaryFunction
import runtime.ResponseFieldWriter

/**
 * Writes notification subscription options item by item through the untyped BinaryFunction
 * callback.
 */
internal object NotificationSubscriptionOptionsWriter : BinaryFunction {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Unchecked because of erasure: a list of another element type passes this cast and fails when
    // an item is used.
    invoke(p1 as List<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption>?,
        p2 as ResponseFieldWriter.ListItemWriter)
    return Unit
  }

  public operator fun invoke(list: List<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption>?,
      listItemWriter: ResponseFieldWriter.ListItemWriter): Unit {
    // A null list writes nothing; items are non-null, so marshaller() is called without a null
    // check.
    list?.forEach { listItem ->listItemWriter.writeObject(listItem.marshaller()) }
  }
}
