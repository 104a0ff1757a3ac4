/*
 * Parses a PromotionalMatchesQuery.LiveBroadcast object by passing the reader to its invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal val LiveBroadcastReader: Function1<ResponseReader, PromotionalMatchesQuery.LiveBroadcast>
    = { reader ->
  PromotionalMatchesQuery.LiveBroadcast.invoke(reader)
}
