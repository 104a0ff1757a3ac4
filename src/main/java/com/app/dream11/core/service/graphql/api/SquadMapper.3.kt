package com.app.dream11.core.service.graphql.api

import external.ResponseFieldMapper
import external.ResponseReader

class SquadMapper : ResponseFieldMapper<Any> {
  /**
   * Parses a squad object; the Any return requires a cast at the call site.
   */
  override fun map(responseReader: ResponseReader): Any =
      HomeUpcomingMatchesQuery.Squad.invoke(responseReader)
}
