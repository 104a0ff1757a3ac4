package com.app.dream11.core.service.graphql.api.fragment

import runtime.ResponseMapper
import runtime.ResponseReader

/**
 * Adapts GUserTeam parsing to the ResponseMapper interface, whose result type is Any, so callers
 * must cast.
 */
public class GUserTeamCompanionMapperInlined : ResponseMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any? = GUserTeam.invoke(responseReader)
}
