/*
 * Builds one Filter from a list item: readObject supplies a nested reader and Filter.invoke parses
 * its fields.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Filter
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a nested Filter object.
private object SiteFilterReader : Function1<ResponseReader.ListItemReader, Filter> {
  /**
   * The cast throws if readObject yields null rather than returning a null Filter.
   */
  public override operator fun `invoke`(reader: ResponseReader.ListItemReader): Filter = reader.readObject { reader ->
        ShmeUpcomingMatchesQuery.Filter.invoke(reader)
  } as Filter
}
