/*
 * Parses a Squad via GUserTeam.Squad.invoke; GUserTeamCompanionInvokeSquad calls it for each list
 * element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvokeSquadItem : (ResponseReader) -> GUserTeam.Squad {
  public override fun invoke(reader: ResponseReader): GUserTeam.Squad =
      GUserTeam.Squad.invoke(reader)
}
