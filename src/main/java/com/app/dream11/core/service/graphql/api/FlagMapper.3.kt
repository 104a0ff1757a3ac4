package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Builds a Flag from the reader the caller positions on it.
 */
public class FlagMapper : ResponseMapper<HomeUpcomingMatchesQuery.Flag> {
  public override fun map(responseReader: ResponseReader): HomeUpcomingMatchesQuery.Flag =
      HomeUpcomingMatchesQuery.Flag(responseReader)
}
