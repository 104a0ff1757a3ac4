package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Player
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PlayerMapper : ResponseFieldMapper<Player> {
  /**
   * Parsing lives in Player.invoke; this mapper only adapts it to ResponseFieldMapper.
   */
  public override fun map(responseReader: ResponseReader): Player = Player.invoke(responseReader)
}
