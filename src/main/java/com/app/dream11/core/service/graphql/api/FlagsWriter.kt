package com.app.dream11.core.service.graphql.api

import lib.ResponseWriter.ListItemWriter

private object FlagsWriter : Function2<List<TourPillsQuery.Flag>?, ListItemWriter, Unit> {
  override fun invoke(list: List<TourPillsQuery.Flag>?, listItemWriter: ListItemWriter) {
    // Flags are non-null elements; a null list produces no writes at all.
    list?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
  }
}
