package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Maps a response reader onto ShmeUpcomingMatchesQuery.Matches through the ResponseFieldMapper
 * interface.
 */
public class MatchesMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any =
      ShmeUpcomingMatchesQuery.Matches.invoke(responseReader)
}
