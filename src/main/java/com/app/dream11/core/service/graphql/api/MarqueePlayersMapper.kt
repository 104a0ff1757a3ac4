package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MarqueePlayers

/**
 * Adapts the MarqueePlayers reader constructor to ResponseFieldMapper for callers expecting a mapper.
 */
public class MarqueePlayersMapper : ResponseFieldMapper<HomeUpcomingMatchesQuery.MarqueePlayers> {
  public override fun map(responseReader: ResponseReader):
      HomeUpcomingMatchesQuery.MarqueePlayers = HomeUpcomingMatchesQuery.MarqueePlayers(responseReader)

    /**
     * Adapts the MarqueePlayers factory to ResponseFieldMapper for generic response reading.
     */
    class TourPills : ResponseFieldMapper<TourPillsQuery.MarqueePlayers> {
        override fun map(responseReader: ResponseReader): TourPillsQuery.MarqueePlayers =
            TourPillsQuery.MarqueePlayers.invoke(responseReader)
    }

  /**
   * Exposes MarqueePlayers parsing through the untyped ResponseFieldMapper contract; the result needs a
   * cast.
   */
  class Shme : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = MarqueePlayers.invoke(responseReader)
  }
}
