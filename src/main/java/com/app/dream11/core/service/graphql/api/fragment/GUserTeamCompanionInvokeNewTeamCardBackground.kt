package com.app.dream11.core.service.graphql.api.fragment

import runtime.ResponseReader

/**
 * Reads a nested object; the cast fails with an exception if readObject returns null.
 */
internal object GUserTeamCompanionInvokeNewTeamCardBackground :
    (ResponseReader.NestedResponseReader) -> GUserTeam.NewTeamCardBackground {
  public override fun invoke(reader: ResponseReader.NestedResponseReader): GUserTeam.NewTeamCardBackground =
      reader.readObject(GUserTeamCompanionInvokeNewTeamCardBackgroundItemReader) as
        GUserTeam.NewTeamCardBackground
}
