package com.app.dream11.core.service.graphql.api.fragment

import runtime.ResponseMapper
import runtime.ResponseReader

/**
 * ResponseMapper for the Player fragments holder; returns Any, so callers must cast the result.
 */
public class GUserTeamPlayerFragmentsCompanionMapperInlined : ResponseMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any? =
      GUserTeam.Player.Fragments.invoke(responseReader)
}
