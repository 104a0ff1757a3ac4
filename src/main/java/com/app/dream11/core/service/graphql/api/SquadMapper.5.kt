package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad
import lib.ResponseMapper
import lib.ResponseReader

public class SquadMapper : ResponseMapper<Squad> {
  /**
   * Parsing lives in Squad.invoke; this mapper only adapts it to ResponseMapper.
   */
  public override fun map(responseReader: ResponseReader): Squad = Squad.invoke(responseReader)
}
