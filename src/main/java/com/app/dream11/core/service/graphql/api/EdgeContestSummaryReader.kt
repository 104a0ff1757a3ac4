package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton, so one instance can be shared by every ContestSummary read.
 */
internal object EdgeContestSummaryReader : Function1<ResponseReader, HomeUpcomingMatchesQuery.ContestSummary>
    {
  public override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.ContestSummary =
      HomeUpcomingMatchesQuery.ContestSummary(reader)
}
