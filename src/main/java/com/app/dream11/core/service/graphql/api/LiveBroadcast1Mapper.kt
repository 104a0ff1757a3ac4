package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.LiveBroadcast1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes LiveBroadcast1 parsing through the untyped ResponseFieldMapper contract; the result needs a
 * cast.
 */
class LiveBroadcast1Mapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = LiveBroadcast1.invoke(responseReader)
}
