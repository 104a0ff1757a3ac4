package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * ResponseFieldMapper for the PlayerRole fragments holder; returns Any, so callers must cast the
 * result.
 */
public class GUserTeamPlayerRoleFragmentsCompanionMapperInlined : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: ResponseReader): Any? =
      GUserTeam.PlayerRole.Fragments.invoke(responseReader)
}
