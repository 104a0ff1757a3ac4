package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Match1
import runtime.ResponseMapper
import runtime.ResponseReader

/**
 * Exposes Match1 parsing through the untyped ResponseMapper contract.
 */
class Match1Mapper : ResponseMapper {
  override fun map(responseReader: ResponseReader): Any = Match1.invoke(responseReader)
}
