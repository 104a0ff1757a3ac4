/*
 * Builds a HomeUpcomingMatchesQuery.Player from a response reader. It is a stateless function
 * object that fits wherever a reader-to-object function is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MarqueePlayersPlayerReader : Function1<ResponseReader, HomeUpcomingMatchesQuery.Player> {
  public override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.Player =
      HomeUpcomingMatchesQuery.Player(reader)
}
