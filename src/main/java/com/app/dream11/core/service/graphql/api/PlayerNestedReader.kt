package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one list element as a Player object; the element itself may be null.
 */
private object PlayerNestedReader : Function1<ResponseReader, TourPillsQuery.Player?> {
  override fun invoke(reader: ResponseReader): TourPillsQuery.Player? =
      reader.readObject(PlayerReader)
}
