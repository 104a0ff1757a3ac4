package com.app.dream11.core.service.graphql.api.fragment

import runtime.ResponseMapper
import runtime.ResponseReader

/**
 * ResponseMapper for the PlayerRole fragments holder; returns Any, so callers must cast the
 * result.
 */
public class GUserTeamPlayerRoleFragmentsCompanionMapperInlined : ResponseMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any? =
      GUserTeam.PlayerRole.Fragments.invoke(responseReader)
}
