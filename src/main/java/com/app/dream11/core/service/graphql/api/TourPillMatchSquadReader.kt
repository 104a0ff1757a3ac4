package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.Squad
import common.ResponseReader.NestedResponseReader

/**
 * Reads one nested squad object through readObject and TourPillMatchSquadItemReader.
 */
public object TourPillMatchSquadReader : Function1<NestedResponseReader, Squad> {
  public override fun invoke(reader: NestedResponseReader): Squad =
      reader.readObject(TourPillMatchSquadItemReader)
}
