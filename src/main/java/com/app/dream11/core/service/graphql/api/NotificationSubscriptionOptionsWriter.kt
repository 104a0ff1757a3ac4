/*
 * Serializes nullable lists of notification subscription options by writing each element's
 * marshaller as one list item; a private nested object does the same for TourPillsQuery options
 * through a typed Function2.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes notification subscription options item by item through the untyped Function2<Any?, Any?, Any?>
 * callback.
 */
internal object NotificationSubscriptionOptionsWriter : Function2<Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // The list element type goes unchecked, but a wrong writer type throws ClassCastException.
    invoke(p1 as List<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption>?,
        p2 as ResponseWriter.ListItemWriter)
    return Unit
  }

  public operator fun invoke(list: List<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing; items are written in list order.
    list?.forEach { listItem ->listItemWriter.writeObject(listItem.marshaller()) }
  }

  /**
   * Typed counterpart that needs no casts because its signature names the element type.
   */
  private object TourPills :
          Function2<List<TourPillsQuery.NotificationSubscriptionOption>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(
      list: List<TourPillsQuery.NotificationSubscriptionOption>?,
      listItemWriter: ResponseWriter.ListItemWriter,
    ) {
      // Same null handling as the outer writer.
      list?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
    }
  }
}
