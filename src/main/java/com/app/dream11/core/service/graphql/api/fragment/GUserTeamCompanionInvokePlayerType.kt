package com.app.dream11.core.service.graphql.api.fragment

import runtime.ResponseReader

/**
 * Nested PlayerType reader; the unchecked cast throws when readObject yields null.
 */
internal object GUserTeamCompanionInvokePlayerType : (ResponseReader.NestedResponseReader) -> GUserTeam.PlayerType {
  public override fun invoke(reader: ResponseReader.NestedResponseReader): GUserTeam.PlayerType =
      reader.readObject(GUserTeamCompanionInvokePlayerTypeItem) as GUserTeam.PlayerType
}
