package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Delegates to GUserTeam.TeamCardBackground's companion invoke, keeping all field parsing there.
 */
public class TeamCardBackgroundMapper : ResponseFieldMapper<GUserTeam.TeamCardBackground> {
  public override fun map(responseReader: ResponseReader): GUserTeam.TeamCardBackground =
      GUserTeam.TeamCardBackground.invoke(responseReader)
}
