package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MarqueePlayers
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes MarqueePlayers parsing through the untyped ResponseFieldMapper contract; the result needs a
 * cast.
 */
class MarqueePlayersMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = MarqueePlayers.invoke(responseReader)
}
