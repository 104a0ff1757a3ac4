/*
 * Parses a TeamPreviewArtwork via GUserTeam.TeamPreviewArtwork.invoke;
 * GUserTeamCompanionInvokeTeamPreviewArtwork calls it once for each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvokeTeamPreviewArtworkItem :
    (ResponseReader) -> GUserTeam.TeamPreviewArtwork {
  public override fun invoke(reader: ResponseReader): GUserTeam.TeamPreviewArtwork =
      GUserTeam.TeamPreviewArtwork.invoke(reader)
}
