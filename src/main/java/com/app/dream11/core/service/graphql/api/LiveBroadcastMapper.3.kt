package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.LiveBroadcast
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes LiveBroadcast parsing through the untyped ResponseFieldMapper contract, so callers must cast
 * the result back.
 */
class LiveBroadcastMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = LiveBroadcast.invoke(responseReader)
}
