package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the LiveBroadcast companion factory to the ResponseFieldMapper interface for one object.
 */
public class LiveBroadcastMapper : ResponseFieldMapper<PromotionalMatchesQuery.LiveBroadcast> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.LiveBroadcast =
      PromotionalMatchesQuery.LiveBroadcast.invoke(responseReader)
}
