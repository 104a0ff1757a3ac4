package com.app.dream11.core.service.graphql.api.fragment

import runtime.ResponseReader

/**
 * Reads a nested TeamPreviewArtwork; the cast fails with an exception if readObject returns null.
 */
internal object GUserTeamCompanionInvokeTeamPreviewArtwork :
    (ResponseReader.NestedResponseReader) -> GUserTeam.TeamPreviewArtwork {
  public override fun invoke(reader: ResponseReader.NestedResponseReader): GUserTeam.TeamPreviewArtwork =
      reader.readObject(GUserTeamCompanionInvokeTeamPreviewArtworkItem) as
        GUserTeam.TeamPreviewArtwork
}
