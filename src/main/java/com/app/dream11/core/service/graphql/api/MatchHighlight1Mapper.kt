package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Maps a response reader onto ShmeUpcomingMatchesQuery.MatchHighlight1 through the ResponseFieldMapper
 * interface.
 */
public class MatchHighlight1Mapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any =
      ShmeUpcomingMatchesQuery.MatchHighlight1.invoke(responseReader)
}
