/*
 * Reads one list element as a PlayerType by opening it as an object and letting
 * GUserTeamCompanionInvokePlayerTypeItem parse its fields.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvokePlayerType : (ResponseReader.ListItemReader) -> GUserTeam.PlayerType {
  public override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.PlayerType =
      reader.readObject(GUserTeamCompanionInvokePlayerTypeItem) as GUserTeam.PlayerType
}
