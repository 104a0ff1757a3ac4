/*
 * Serializes a nullable list of notification subscriptions by passing each element's marshaller to
 * the list item writer, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes notification subscription list items through the runtime's untyped Function2<Any?, Any?, Any?>
 * callback.
 */
internal object Match1NotificationSubscriptionsWriter : Function2<Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // The list element type goes unchecked here, but a wrong writer type throws
    // ClassCastException.
    invoke(p1 as List<ShmeUpcomingMatchesQuery.NotificationSubscription2>?,
        p2 as ResponseWriter.ListItemWriter)
    return Unit
  }

  public operator fun invoke(list: List<ShmeUpcomingMatchesQuery.NotificationSubscription2>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing.
    list?.forEach { listItem ->listItemWriter.writeObject(listItem.marshaller()) }
  }
}
