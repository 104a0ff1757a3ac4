package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Player

class PlayerMapper : ResponseFieldMapper<Any> {
  /**
   * Parses a player object; the Any return requires a cast at the call site.
   */
  override fun map(responseReader: ResponseReader): Any =
      HomeUpcomingMatchesQuery.Player.invoke(responseReader)

    /**
     * Adapts the Player factory to ResponseFieldMapper; same parsing as PlayerReader.
     */
    class TourPills : ResponseFieldMapper<TourPillsQuery.Player> {
        override fun map(responseReader: ResponseReader): TourPillsQuery.Player =
            TourPillsQuery.Player.invoke(responseReader)
    }

  public class Shme : ResponseFieldMapper<Player> {
    /**
     * Parsing lives in Player.invoke; this mapper only adapts it to ResponseFieldMapper.
     */
    public override fun map(responseReader: ResponseReader): Player = Player.invoke(responseReader)
  }
}
