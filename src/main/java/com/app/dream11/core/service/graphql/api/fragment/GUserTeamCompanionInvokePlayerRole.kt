package com.app.dream11.core.service.graphql.api.fragment

import runtime.ResponseReader

/**
 * Nested PlayerRole reader; the unchecked cast throws when readObject yields null.
 */
internal object GUserTeamCompanionInvokePlayerRole : (ResponseReader.NestedResponseReader) -> GUserTeam.PlayerRole {
  public override fun invoke(reader: ResponseReader.NestedResponseReader): GUserTeam.PlayerRole =
      reader.readObject(GUserTeamCompanionInvokePlayerRoleItem) as GUserTeam.PlayerRole
}
