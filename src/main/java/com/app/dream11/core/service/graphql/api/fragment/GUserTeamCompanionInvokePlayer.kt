package com.app.dream11.core.service.graphql.api.fragment

import runtime.ResponseReader

/**
 * Nested Player reader; the cast throws if readObject returns null for an element.
 */
internal object GUserTeamCompanionInvokePlayer : (ResponseReader.NestedResponseReader) -> GUserTeam.Player {
  public override fun invoke(reader: ResponseReader.NestedResponseReader): GUserTeam.Player =
      reader.readObject(GUserTeamCompanionInvokePlayerItem) as GUserTeam.Player
}
