package com.app.dream11.core.service.graphql.api

import runtime.ResponseFieldReader
import runtime.ResponseMapper

/**
 * Maps a response reader onto ShmeUpcomingMatchesQuery.MatchHighlight1 through the ResponseMapper
 * interface.
 */
public class MatchHighlight1Mapper : ResponseMapper {
  public override fun map(responseReader: ResponseFieldReader): Any =
      ShmeUpcomingMatchesQuery.MatchHighlight1.invoke(responseReader)
}
