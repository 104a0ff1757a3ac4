package com.app.dream11.core.service.graphql.api

import external.ResponseReader

object MarqueePlayersReader : Function1<ResponseReader.NestedResponseReader, HomeUpcomingMatchesQuery.Player> {
  override fun invoke(reader: ResponseReader.NestedResponseReader): HomeUpcomingMatchesQuery.Player {
    // The cast assumes the nested object is never null; a null list element would throw here.
    return reader.readObject(MarqueePlayerReader) as
        HomeUpcomingMatchesQuery.Player
  }

}
