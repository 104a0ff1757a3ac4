/*
 * Writes a nullable list of nullable TourPillMatch to the list writer in order, each element as an
 * object through its marshaller; a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.TourPillMatch
import com.apollographql.apollo.api.internal.ResponseWriter

public object TourPillsTourPillMatchesWriter : Function2<List<TourPillMatch?>?, ResponseWriter.ListItemWriter,
    Unit> {
  public override fun invoke(value: List<TourPillMatch?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (value != null) {
      for (listItem in value) {
        // Null elements reach writeObject as null rather than being dropped.
        listItemWriter.writeObject(listItem?.marshaller())
      }
    }
  }
}
