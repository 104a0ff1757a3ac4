package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Adapts the reader-taking constructor of ContestSummary to the ResponseMapper interface.
 */
public class ContestSummaryMapper : ResponseMapper<HomeUpcomingMatchesQuery.ContestSummary> {
  public override fun map(responseReader: ResponseReader):
      HomeUpcomingMatchesQuery.ContestSummary = HomeUpcomingMatchesQuery.ContestSummary(responseReader)
}
