package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Passed where a lambda over ResponseReader is needed to build MarqueePlayers.
 */
internal object EdgeMarqueePlayersReader : Function1<ResponseReader, HomeUpcomingMatchesQuery.MarqueePlayers>
    {
  public override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.MarqueePlayers =
      HomeUpcomingMatchesQuery.MarqueePlayers(reader)
}
