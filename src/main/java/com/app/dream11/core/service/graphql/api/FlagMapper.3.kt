package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a Flag from the reader the caller positions on it.
 */
public class FlagMapper : ResponseFieldMapper<HomeUpcomingMatchesQuery.Flag> {
  public override fun map(responseReader: ResponseReader): HomeUpcomingMatchesQuery.Flag =
      HomeUpcomingMatchesQuery.Flag(responseReader)
}
