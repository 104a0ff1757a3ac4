/*
 * Maps a ResponseReader to the LiveBroadcast type of three generated queries, and each mapper
 * passes the reader to that type's own factory, so field reading stays there. The nested mappers
 * need no outer instance.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.LiveBroadcast
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LiveBroadcastMapper : ResponseFieldMapper<LiveBroadcast> {
  override fun map(responseReader: ResponseReader): LiveBroadcast = LiveBroadcast(responseReader)

    public class PromotionalMatches : ResponseFieldMapper<PromotionalMatchesQuery.LiveBroadcast> {
      public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.LiveBroadcast =
          PromotionalMatchesQuery.LiveBroadcast.invoke(responseReader)
    }

  /**
   * Exposes LiveBroadcast parsing through the untyped ResponseFieldMapper contract, so callers must cast
   * the result back.
   */
  class Shme : ResponseFieldMapper<Any> {
    /**
     * The returned value can only be cast to ShmeUpcomingMatchesQuery.LiveBroadcast or one of its
     * supertypes.
     */
    override fun map(responseReader: ResponseReader): Any = ShmeUpcomingMatchesQuery.LiveBroadcast.invoke(responseReader)
  }
}
