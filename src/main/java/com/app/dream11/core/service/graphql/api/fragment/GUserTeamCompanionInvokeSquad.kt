package com.app.dream11.core.service.graphql.api.fragment

import runtime.ResponseReader

/**
 * Nested Squad reader; the cast throws if readObject returns null for an element.
 */
internal object GUserTeamCompanionInvokeSquad : (ResponseReader.NestedResponseReader) -> GUserTeam.Squad {
  public override fun invoke(reader: ResponseReader.NestedResponseReader): GUserTeam.Squad =
      reader.readObject(GUserTeamCompanionInvokeSquadItem) as GUserTeam.Squad
}
