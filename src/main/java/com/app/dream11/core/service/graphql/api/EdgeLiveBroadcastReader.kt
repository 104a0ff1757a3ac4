/*
 * Wraps LiveBroadcast parsing as a plain function value, so it can be passed where reading calls
 * take a lambda over a ResponseReader. The nested Shme object does the same for
 * ShmeUpcomingMatchesQuery.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.LiveBroadcast
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeLiveBroadcastReader : Function1<ResponseReader, LiveBroadcast> {
  override fun invoke(reader: ResponseReader): LiveBroadcast = LiveBroadcast(reader)

  internal object Shme : Function1<ResponseReader,
      ShmeUpcomingMatchesQuery.LiveBroadcast> {
      override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast {
          return ShmeUpcomingMatchesQuery.LiveBroadcast.invoke(reader)
      }
  }
}
