/*
 * Reads one TourList list element by calling readObject with TourPillsTourListItemReader, which
 * builds the TourList from the element's object reader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.TourList
import com.apollographql.apollo.api.internal.ResponseReader

public object TourPillsTourListReader : Function1<ResponseReader.ListItemReader, TourList> {
  public override fun invoke(reader: ResponseReader.ListItemReader): TourList =
      reader.readObject(TourPillsTourListItemReader)
}
