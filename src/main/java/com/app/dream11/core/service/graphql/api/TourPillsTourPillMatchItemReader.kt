/*
 * Builds a TourPillMatch from a ResponseReader via its constructor, for use by
 * TourPillsTourPillMatchReader on each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.TourPillMatch
import com.apollographql.apollo.api.internal.ResponseReader

public object TourPillsTourPillMatchItemReader : Function1<ResponseReader, TourPillMatch> {
  public override fun invoke(reader: ResponseReader): TourPillMatch = TourPillMatch(reader)
}
