/*
 * Reads a GUserTeam.Match by handing the ResponseReader unchanged to GUserTeam.Match.invoke and
 * returning whatever it builds.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvokeMatchReader : (ResponseReader) -> GUserTeam.Match {
  public override fun invoke(reader: ResponseReader): GUserTeam.Match =
      GUserTeam.Match.invoke(reader)
}
