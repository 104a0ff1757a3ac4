package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.TourList
import common.ResponseReader.NestedResponseReader

/**
 * Reads one nested TourList entry through readObject and TourPillsTourListItemReader.
 */
public object TourPillsTourListReader : Function1<NestedResponseReader, TourList> {
  public override fun invoke(reader: NestedResponseReader): TourList =
      reader.readObject(TourPillsTourListItemReader)
}
