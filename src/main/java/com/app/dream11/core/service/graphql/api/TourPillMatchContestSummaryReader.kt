/*
 * Builds a ContestSummary from the ResponseReader positioned on that object, passing the reader
 * straight to its constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.ContestSummary
import com.apollographql.apollo.api.internal.ResponseReader

public object TourPillMatchContestSummaryReader : Function1<ResponseReader, ContestSummary> {
  public override fun invoke(reader: ResponseReader): ContestSummary = ContestSummary(reader)
}
