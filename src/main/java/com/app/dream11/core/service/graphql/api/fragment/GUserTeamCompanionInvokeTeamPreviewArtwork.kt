/*
 * Reads one list element as a TeamPreviewArtwork by opening it as an object, parsing it with
 * GUserTeamCompanionInvokeTeamPreviewArtworkItem, then casting the result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvokeTeamPreviewArtwork :
    (ResponseReader.ListItemReader) -> GUserTeam.TeamPreviewArtwork {
  public override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.TeamPreviewArtwork =
      reader.readObject(GUserTeamCompanionInvokeTeamPreviewArtworkItem) as
        GUserTeam.TeamPreviewArtwork
}
