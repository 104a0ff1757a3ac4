/*
 * Parses a PlayerType via GUserTeam.PlayerType.invoke; GUserTeamCompanionInvokePlayerType calls it
 * once for each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvokePlayerTypeItem : (ResponseReader) -> GUserTeam.PlayerType {
  public override fun invoke(reader: ResponseReader): GUserTeam.PlayerType =
      GUserTeam.PlayerType.invoke(reader)
}
