/*
 * Reads one marquee Player list element by opening it as an object and letting MarqueePlayerReader
 * parse it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object MarqueePlayersReader : Function1<ResponseReader.ListItemReader, HomeUpcomingMatchesQuery.Player> {
  override fun invoke(reader: ResponseReader.ListItemReader): HomeUpcomingMatchesQuery.Player {
    return reader.readObject(MarqueePlayerReader) as
        HomeUpcomingMatchesQuery.Player
  }

}
