package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.TourPillMatch
import common.ResponseReader.NestedResponseReader

/**
 * Reads one nested match entry, delegating its fields to TourPillsTourPillMatchItemReader via
 * readObject.
 */
public object TourPillsTourPillMatchReader : Function1<NestedResponseReader, TourPillMatch> {
  public override fun invoke(reader: NestedResponseReader): TourPillMatch =
      reader.readObject(TourPillsTourPillMatchItemReader)
}
