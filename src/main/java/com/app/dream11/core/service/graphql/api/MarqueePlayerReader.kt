/*
 * Adapts Player parsing into a plain function that MarqueePlayerField passes to readObject for
 * each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Player
import com.apollographql.apollo.api.internal.ResponseReader

internal object MarqueePlayerReader : Function1<ResponseReader, Player> {
  override fun invoke(reader: ResponseReader): Player = Player.invoke(reader)
}
