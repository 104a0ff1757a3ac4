package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Player
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a nested Player object.
internal object MarqueePlayerField : Function1<ResponseReader.ListItemReader, Player> {
  /**
   * The cast depends on MarqueePlayerReader returning a Player.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Player = reader.readObject(MarqueePlayerReader) as Player
}
