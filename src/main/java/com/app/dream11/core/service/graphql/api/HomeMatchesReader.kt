package com.app.dream11.core.service.graphql.api

import external.ResponseReader

object HomeMatchesReader : Function1<ResponseReader.NestedResponseReader, HomeUpcomingMatchesQuery.HomeMatch> {
  /**
   * Wraps each list element as an object; the cast assumes no null matches.
   */
  override fun invoke(reader: ResponseReader.NestedResponseReader): HomeUpcomingMatchesQuery.HomeMatch
      = reader.readObject(HomeMatchReader) as HomeUpcomingMatchesQuery.HomeMatch

}
