package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.LiveBroadcast
import runtime.ResponseMapper
import runtime.ResponseReader

/**
 * Exposes LiveBroadcast parsing through the untyped ResponseMapper contract, so callers must cast
 * the result back.
 */
class LiveBroadcastMapper : ResponseMapper {
  override fun map(responseReader: ResponseReader): Any = LiveBroadcast.invoke(responseReader)
}
