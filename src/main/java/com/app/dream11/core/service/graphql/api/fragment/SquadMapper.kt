package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Delegates to GUserTeam.Squad's companion invoke, so parsing lives in one place.
 */
public class SquadMapper : ResponseFieldMapper<GUserTeam.Squad> {
  public override fun map(responseReader: ResponseReader): GUserTeam.Squad =
      GUserTeam.Squad.invoke(responseReader)
}
