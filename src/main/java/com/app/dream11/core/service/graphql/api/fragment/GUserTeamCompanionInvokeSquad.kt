/*
 * Reads one list element as a Squad by opening it as an object and letting
 * GUserTeamCompanionInvokeSquadItem parse its fields.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvokeSquad : (ResponseReader.ListItemReader) -> GUserTeam.Squad {
  public override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.Squad =
      reader.readObject(GUserTeamCompanionInvokeSquadItem) as GUserTeam.Squad
}
