/*
 * Writes a nullable list of nullable TourList into the list writer in order, one object per
 * element via its marshaller; a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.TourList
import com.apollographql.apollo.api.internal.ResponseWriter

public object TourPillsTourListsWriter : Function2<List<TourList?>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(value: List<TourList?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (value != null) {
      for (listItem in value) {
        // A null element passes null to writeObject instead of being skipped.
        listItemWriter.writeObject(listItem?.marshaller())
      }
    }
  }
}
