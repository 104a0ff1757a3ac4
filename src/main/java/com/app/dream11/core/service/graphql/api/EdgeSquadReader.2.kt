package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds one Squad from a reader scoped to that object.
 */
internal object EdgeSquadReader : Function1<ResponseReader, HomeUpcomingMatchesQuery.Squad> {
  public override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.Squad =
      HomeUpcomingMatchesQuery.Squad(reader)
}
