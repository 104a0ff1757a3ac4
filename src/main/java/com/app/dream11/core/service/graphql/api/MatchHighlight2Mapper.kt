package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Maps a response reader onto ShmeUpcomingMatchesQuery.MatchHighlight2 through the ResponseFieldMapper
 * interface.
 */
public class MatchHighlight2Mapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any =
      ShmeUpcomingMatchesQuery.MatchHighlight2.invoke(responseReader)
}
