package com.app.dream11.core.service.graphql.api.fragment

import runtime.ResponseReader

/**
 * Reads a nested TeamCardBackground; the cast fails with an exception if readObject returns null.
 */
internal object GUserTeamCompanionInvokeTeamCardBackground :
    (ResponseReader.NestedResponseReader) -> GUserTeam.TeamCardBackground {
  public override fun invoke(reader: ResponseReader.NestedResponseReader): GUserTeam.TeamCardBackground =
      reader.readObject(GUserTeamCompanionInvokeTeamCardBackgroundItem) as
        GUserTeam.TeamCardBackground
}
