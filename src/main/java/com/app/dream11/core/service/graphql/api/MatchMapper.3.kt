package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Match
import runtime.ResponseMapper
import runtime.ResponseReader

/**
 * Exposes Match parsing through the untyped ResponseMapper contract.
 */
class MatchMapper : ResponseMapper {
  override fun map(responseReader: ResponseReader): Any = Match.invoke(responseReader)
}
