/*
 * Reads one list element as a TourPillMatch, using readObject with
 * TourPillsTourPillMatchItemReader to build the object from the element's reader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.TourPillMatch
import com.apollographql.apollo.api.internal.ResponseReader

public object TourPillsTourPillMatchReader : Function1<ResponseReader.ListItemReader, TourPillMatch> {
  public override fun invoke(reader: ResponseReader.ListItemReader): TourPillMatch =
      reader.readObject(TourPillsTourPillMatchItemReader)
}
