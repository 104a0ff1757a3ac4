package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.LiveBroadcast2
import runtime.ResponseMapper
import runtime.ResponseReader

/**
 * Exposes LiveBroadcast2 parsing through the untyped ResponseMapper contract; the result needs a
 * cast.
 */
class LiveBroadcast2Mapper : ResponseMapper {
  override fun map(responseReader: ResponseReader): Any = LiveBroadcast2.invoke(responseReader)
}
