/*
 * Supplies GUserTeam.TeamCardBackground as a ResponseFieldMapper, building each value from the
 * given reader through TeamCardBackground.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TeamCardBackgroundMapper : ResponseFieldMapper<GUserTeam.TeamCardBackground> {
  public override fun map(responseReader: ResponseReader): GUserTeam.TeamCardBackground =
      GUserTeam.TeamCardBackground.invoke(responseReader)
}
