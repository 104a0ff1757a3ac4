package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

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
}
