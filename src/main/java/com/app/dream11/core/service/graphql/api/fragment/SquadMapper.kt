/*
 * Supplies GUserTeam.Squad as a ResponseFieldMapper, building each squad from the given reader
 * through Squad.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SquadMapper : ResponseFieldMapper<GUserTeam.Squad> {
  public override fun map(responseReader: ResponseReader): GUserTeam.Squad =
      GUserTeam.Squad.invoke(responseReader)
}
