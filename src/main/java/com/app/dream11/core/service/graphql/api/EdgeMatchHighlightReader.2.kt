package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a MatchHighlight from the reader already scoped to that object.
 */
internal object EdgeMatchHighlightReader : Function1<ResponseReader,
    HomeUpcomingMatchesQuery.MatchHighlight> {
  public override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.MatchHighlight =
      HomeUpcomingMatchesQuery.MatchHighlight(reader)
}
