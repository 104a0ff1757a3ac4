package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Maps a whole response reader onto ShmeUpcomingMatchesQuery.MatchHighlight for callers using
 * ResponseFieldMapper.
 */
public class MatchHighlightMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any =
      ShmeUpcomingMatchesQuery.MatchHighlight.invoke(responseReader)
}
