/*
 * Parses a NewTeamCardBackground from an object-level reader;
 * GUserTeamCompanionInvokeNewTeamCardBackground passes one in for each list element it reads.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvokeNewTeamCardBackgroundItemReader :
    (ResponseReader) -> GUserTeam.NewTeamCardBackground {
  public override fun invoke(reader: ResponseReader): GUserTeam.NewTeamCardBackground =
      GUserTeam.NewTeamCardBackground.invoke(reader)
}
