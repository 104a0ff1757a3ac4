/*
 * Apollo ResponseFieldMapper that turns a ResponseReader into a TourPillMatch by passing the
 * reader to the TourPillMatch constructor; the mapper has no fields, so it holds no state between
 * calls.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.TourPillMatch
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TourPillMatchMapper : ResponseFieldMapper<TourPillMatch> {
  public override fun map(reader: ResponseReader): TourPillMatch = TourPillMatch(reader)
}
