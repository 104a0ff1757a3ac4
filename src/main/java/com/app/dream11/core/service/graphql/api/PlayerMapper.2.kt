package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Player
import lib.ResponseMapper
import lib.ResponseReader

public class PlayerMapper : ResponseMapper<Player> {
  /**
   * Parsing lives in Player.invoke; this mapper only adapts it to ResponseMapper.
   */
  public override fun map(responseReader: ResponseReader): Player = Player.invoke(responseReader)
}
