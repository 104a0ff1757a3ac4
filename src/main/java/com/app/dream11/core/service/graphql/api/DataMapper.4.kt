package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Lets the query's Data be built through the ResponseFieldMapper interface from a reader.
 */
public class DataMapper : ResponseFieldMapper<HomeUpcomingMatchesQuery.Data> {
  public override fun map(responseReader: ResponseReader): HomeUpcomingMatchesQuery.Data =
      HomeUpcomingMatchesQuery.Data(responseReader)
}
