package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MarqueePlayers
import runtime.ResponseMapper
import runtime.ResponseReader

/**
 * Exposes MarqueePlayers parsing through the untyped ResponseMapper contract; the result needs a
 * cast.
 */
class MarqueePlayersMapper : ResponseMapper {
  override fun map(responseReader: ResponseReader): Any = MarqueePlayers.invoke(responseReader)
}
