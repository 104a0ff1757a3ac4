package com.app.dream11.core.service.graphql.api

import external.ResponseFieldMapper
import external.ResponseReader

class PlayerMapper : ResponseFieldMapper<Any> {
  /**
   * Parses a player object; the Any return requires a cast at the call site.
   */
  override fun map(responseReader: ResponseReader): Any =
      HomeUpcomingMatchesQuery.Player.invoke(responseReader)
}
