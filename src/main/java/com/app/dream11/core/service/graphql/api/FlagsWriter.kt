/*
 * Writes a list of Flags one item at a time, using each flag's own marshaller; a null list writes
 * no items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

private object FlagsWriter : Function2<List<TourPillsQuery.Flag>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<TourPillsQuery.Flag>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
  }
}
