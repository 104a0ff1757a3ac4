package com.app.dream11.core.service.graphql.api

import runtime.ResponseFieldReader
import runtime.ResponseMapper

/**
 * Maps a whole response reader onto ShmeUpcomingMatchesQuery.MatchHighlight for callers using
 * ResponseMapper.
 */
public class MatchHighlightMapper : ResponseMapper {
  public override fun map(responseReader: ResponseFieldReader): Any =
      ShmeUpcomingMatchesQuery.MatchHighlight.invoke(responseReader)
}
