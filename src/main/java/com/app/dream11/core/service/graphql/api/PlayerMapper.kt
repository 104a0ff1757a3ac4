package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PlayerMapper : ResponseFieldMapper<Any> {
  /**
   * Parses a player object; the Any return requires a cast at the call site.
   */
  override fun map(responseReader: ResponseReader): Any =
      HomeUpcomingMatchesQuery.Player.invoke(responseReader)
}
