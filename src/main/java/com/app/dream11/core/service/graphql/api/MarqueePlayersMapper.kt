package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Adapts the MarqueePlayers reader constructor to ResponseMapper for callers expecting a mapper.
 */
public class MarqueePlayersMapper : ResponseMapper<HomeUpcomingMatchesQuery.MarqueePlayers> {
  public override fun map(responseReader: ResponseReader):
      HomeUpcomingMatchesQuery.MarqueePlayers = HomeUpcomingMatchesQuery.MarqueePlayers(responseReader)
}
