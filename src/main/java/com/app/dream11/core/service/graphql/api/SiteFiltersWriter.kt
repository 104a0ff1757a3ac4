/*
 * Writes a nullable list of Filter into a response list writer, in list order, as one nested
 * object per element built from its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Filter
import com.apollographql.apollo.api.internal.ResponseWriter

private object SiteFiltersWriter : Function2<List<Filter>?, ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(`value`: List<Filter>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list adds no items, just like an empty one.
    if (value != null) {
      for(value_ in value) {
              listItemWriter.writeObject(value_.marshaller())
          }
    }
  }
}
