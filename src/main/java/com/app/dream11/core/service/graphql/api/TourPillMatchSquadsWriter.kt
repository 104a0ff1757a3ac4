/*
 * Serialises a nullable list of Squad, writing each squad as an object via its marshaller in list
 * order; when the list is null or empty, nothing is written.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.Squad
import com.apollographql.apollo.api.internal.ResponseWriter

public object TourPillMatchSquadsWriter : Function2<List<Squad>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(value: List<Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (value != null) {
      for (listItem in value) {
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
