package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the reader-taking constructor of ContestSummary to the ResponseFieldMapper interface.
 */
public class ContestSummaryMapper : ResponseFieldMapper<HomeUpcomingMatchesQuery.ContestSummary> {
  public override fun map(responseReader: ResponseReader):
      HomeUpcomingMatchesQuery.ContestSummary = HomeUpcomingMatchesQuery.ContestSummary(responseReader)
}
