package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Maps a HomeMatch object by passing the reader straight to its constructor.
 */
public class HomeMatchMapper : ResponseMapper<HomeUpcomingMatchesQuery.HomeMatch> {
  public override fun map(responseReader: ResponseReader): HomeUpcomingMatchesQuery.HomeMatch =
      HomeUpcomingMatchesQuery.HomeMatch(responseReader)
}
