package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Lets the query's Data be built through the ResponseMapper interface from a reader.
 */
public class DataMapper : ResponseMapper<HomeUpcomingMatchesQuery.Data> {
  public override fun map(responseReader: ResponseReader): HomeUpcomingMatchesQuery.Data =
      HomeUpcomingMatchesQuery.Data(responseReader)
}
