/*
 * Parses a TeamCardBackground via GUserTeam.TeamCardBackground.invoke;
 * GUserTeamCompanionInvokeTeamCardBackground calls it once for each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvokeTeamCardBackgroundItem :
    (ResponseReader) -> GUserTeam.TeamCardBackground {
  public override fun invoke(reader: ResponseReader): GUserTeam.TeamCardBackground =
      GUserTeam.TeamCardBackground.invoke(reader)
}
