package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * ResponseFieldMapper for PlayerType; returns Any, so callers must cast the result.
 */
public class GUserTeamPlayerTypeCompanionMapperInlined : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: ResponseReader): Any? =
      GUserTeam.PlayerType.invoke(responseReader)
}
