package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a nested TeamPreviewArtwork; the cast fails with an exception if readObject returns null.
 */
internal object GUserTeamCompanionInvokeTeamPreviewArtwork :
    (ResponseReader) -> GUserTeam.TeamPreviewArtwork {
  public override fun invoke(reader: ResponseReader): GUserTeam.TeamPreviewArtwork =
      reader.readObject(GUserTeamCompanionInvokeTeamPreviewArtworkItem) as
        GUserTeam.TeamPreviewArtwork
}
