/*
 * Supplies GUserTeam.TeamPreviewArtwork as a ResponseFieldMapper, building each value from the
 * given reader through TeamPreviewArtwork.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TeamPreviewArtworkMapper : ResponseFieldMapper<GUserTeam.TeamPreviewArtwork> {
  public override fun map(responseReader: ResponseReader): GUserTeam.TeamPreviewArtwork =
      GUserTeam.TeamPreviewArtwork.invoke(responseReader)
}
