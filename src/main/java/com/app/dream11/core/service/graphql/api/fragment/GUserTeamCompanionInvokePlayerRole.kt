/*
 * Reads one list element as a PlayerRole by opening it as an object and letting
 * GUserTeamCompanionInvokePlayerRoleItem parse its fields.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvokePlayerRole : (ResponseReader.ListItemReader) -> GUserTeam.PlayerRole {
  public override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.PlayerRole =
      reader.readObject(GUserTeamCompanionInvokePlayerRoleItem) as GUserTeam.PlayerRole
}
