/*
 * Parses a Player via GUserTeam.Player.invoke; GUserTeamCompanionInvokePlayer calls it once for
 * each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvokePlayerItem : (ResponseReader) -> GUserTeam.Player {
  public override fun invoke(reader: ResponseReader): GUserTeam.Player =
      GUserTeam.Player.invoke(reader)
}
