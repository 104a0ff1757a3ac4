package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.TourList
import common.ResponseWriter.ListItemWriter

public object TourPillsTourListsWriter : Function2<List<TourList?>?, ListItemWriter, Unit> {
  public override fun invoke(value: List<TourList?>?, listItemWriter: ListItemWriter) {
    if (value != null) {
      for (listItem in value) {
        // Null entries are kept: a null item is written as null, preserving list positions.
        listItemWriter.writeItem(listItem?.marshaller())
      }
    }
  }
}
