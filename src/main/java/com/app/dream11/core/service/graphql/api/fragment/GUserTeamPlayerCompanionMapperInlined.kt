package com.app.dream11.core.service.graphql.api.fragment

import runtime.ResponseMapper
import runtime.ResponseReader

/**
 * ResponseMapper for Player; returns Any, so callers must cast the result.
 */
public class GUserTeamPlayerCompanionMapperInlined : ResponseMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any? =
      GUserTeam.Player.invoke(responseReader)
}
