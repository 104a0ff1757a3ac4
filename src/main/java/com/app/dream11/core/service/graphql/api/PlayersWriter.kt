/*
 * Writes a list of possibly null Players one item at a time; a null entry passes a null
 * marshaller, and a null list writes no items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

private object PlayersWriter : Function2<List<TourPillsQuery.Player?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<TourPillsQuery.Player?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
  }
}
