package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Player
import runtime.ResponseReader.NestedResponseReader

// Reads one list item as a nested Player object.
internal object MarqueePlayerField : Function1<NestedResponseReader, Player> {
  /**
   * The cast depends on MarqueePlayerReader returning a Player.
   */
  override fun invoke(reader: NestedResponseReader): Player = reader.readObject(MarqueePlayerReader) as Player
}
