/*
 * Wraps LiveBroadcast2 parsing as a function value, handing the given reader straight to
 * LiveBroadcast2.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.LiveBroadcast2
import com.apollographql.apollo.api.internal.ResponseReader

internal object Match1LiveBroadcastReader : Function1<ResponseReader, LiveBroadcast2> {
  override fun invoke(reader: ResponseReader): LiveBroadcast2 = LiveBroadcast2.invoke(reader)
}
