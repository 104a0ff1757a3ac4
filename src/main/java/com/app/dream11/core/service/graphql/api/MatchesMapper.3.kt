package com.app.dream11.core.service.graphql.api

import runtime.ResponseFieldReader
import runtime.ResponseMapper

/**
 * Maps a response reader onto ShmeUpcomingMatchesQuery.Matches through the ResponseMapper
 * interface.
 */
public class MatchesMapper : ResponseMapper {
  public override fun map(responseReader: ResponseFieldReader): Any =
      ShmeUpcomingMatchesQuery.Matches.invoke(responseReader)
}
