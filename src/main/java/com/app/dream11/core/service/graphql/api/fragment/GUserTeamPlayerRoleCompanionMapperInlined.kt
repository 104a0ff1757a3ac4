package com.app.dream11.core.service.graphql.api.fragment

import runtime.ResponseMapper
import runtime.ResponseReader

/**
 * ResponseMapper for PlayerRole; returns Any, so callers must cast the result.
 */
public class GUserTeamPlayerRoleCompanionMapperInlined : ResponseMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any? =
      GUserTeam.PlayerRole.invoke(responseReader)
}
