package com.app.dream11.core.service.graphql.api

import lib.ResponseReader.NestedResponseReader

/**
 * Reads one list element as a Player object; the element itself may be null.
 */
private object PlayerNestedReader : Function1<NestedResponseReader, TourPillsQuery.Player?> {
  override fun invoke(reader: NestedResponseReader): TourPillsQuery.Player? =
      reader.readObject(PlayerReader)
}
