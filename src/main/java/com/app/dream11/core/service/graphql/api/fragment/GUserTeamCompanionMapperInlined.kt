package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts GUserTeam parsing to the ResponseFieldMapper interface, whose result type is Any, so callers
 * must cast.
 */
public class GUserTeamCompanionMapperInlined : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: ResponseReader): Any? = GUserTeam.invoke(responseReader)
}
