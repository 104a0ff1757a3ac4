/*
 * Parses a PlayerRole via GUserTeam.PlayerRole.invoke; GUserTeamCompanionInvokePlayerRole calls it
 * once for each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvokePlayerRoleItem : (ResponseReader) -> GUserTeam.PlayerRole {
  public override fun invoke(reader: ResponseReader): GUserTeam.PlayerRole =
      GUserTeam.PlayerRole.invoke(reader)
}
