/*
 * Reads one list element as a Player by opening it as an object and letting
 * GUserTeamCompanionInvokePlayerItem parse its fields.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvokePlayer : (ResponseReader.ListItemReader) -> GUserTeam.Player {
  public override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.Player =
      reader.readObject(GUserTeamCompanionInvokePlayerItem) as GUserTeam.Player
}
