package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the LiveBroadcast companion factory to the ResponseFieldMapper interface for one object.
 */
public class LiveBroadcastMapper : ResponseFieldMapper<PromotionalMatchesQuery.LiveBroadcast> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.LiveBroadcast =
      PromotionalMatchesQuery.LiveBroadcast.invoke(responseReader)
}
