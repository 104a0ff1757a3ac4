package com.app.dream11.core.service.graphql.api

import runtime.ResponseFieldReader
import runtime.ResponseMapper

/**
 * Maps a response reader onto ShmeUpcomingMatchesQuery.MatchHighlight2 through the ResponseMapper
 * interface.
 */
public class MatchHighlight2Mapper : ResponseMapper {
  public override fun map(responseReader: ResponseFieldReader): Any =
      ShmeUpcomingMatchesQuery.MatchHighlight2.invoke(responseReader)
}
