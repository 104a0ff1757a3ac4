/*
 * Reads one list element as a TeamCardBackground by opening it as an object, parsing it with
 * GUserTeamCompanionInvokeTeamCardBackgroundItem, then casting the result to that type.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvokeTeamCardBackground :
    (ResponseReader.ListItemReader) -> GUserTeam.TeamCardBackground {
  public override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.TeamCardBackground =
      reader.readObject(GUserTeamCompanionInvokeTeamCardBackgroundItem) as
        GUserTeam.TeamCardBackground
}
