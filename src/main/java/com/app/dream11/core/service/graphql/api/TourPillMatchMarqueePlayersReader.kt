/*
 * Builds a MarqueePlayers object from a ResponseReader by passing the reader to its constructor,
 * with no other processing.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.MarqueePlayers
import com.apollographql.apollo.api.internal.ResponseReader

public object TourPillMatchMarqueePlayersReader : Function1<ResponseReader, MarqueePlayers> {
  public override fun invoke(reader: ResponseReader): MarqueePlayers = MarqueePlayers(reader)
}
