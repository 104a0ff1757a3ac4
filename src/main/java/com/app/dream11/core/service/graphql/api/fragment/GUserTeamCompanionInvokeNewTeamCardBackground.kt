/*
 * Reads one list element as a NewTeamCardBackground by opening it as an object, having
 * GUserTeamCompanionInvokeNewTeamCardBackgroundItemReader parse its fields, then casting the
 * result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvokeNewTeamCardBackground :
    (ResponseReader.ListItemReader) -> GUserTeam.NewTeamCardBackground {
  public override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.NewTeamCardBackground =
      reader.readObject(GUserTeamCompanionInvokeNewTeamCardBackgroundItemReader) as
        GUserTeam.NewTeamCardBackground
}
