package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.LiveBroadcast1
import runtime.ResponseMapper
import runtime.ResponseReader

/**
 * Exposes LiveBroadcast1 parsing through the untyped ResponseMapper contract; the result needs a
 * cast.
 */
class LiveBroadcast1Mapper : ResponseMapper {
  override fun map(responseReader: ResponseReader): Any = LiveBroadcast1.invoke(responseReader)
}
