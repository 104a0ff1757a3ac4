/*
 * Forwards a response reader to build MarqueePlayers. The outer object builds
 * HomeUpcomingMatchesQuery's type and the nested Shme object builds ShmeUpcomingMatchesQuery's
 * type. Both are stateless function objects.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeMarqueePlayersReader : Function1<ResponseReader, HomeUpcomingMatchesQuery.MarqueePlayers>
    {
  public override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.MarqueePlayers =
      HomeUpcomingMatchesQuery.MarqueePlayers(reader)

  internal object Shme : Function1<ResponseReader,
      ShmeUpcomingMatchesQuery.MarqueePlayers> {
      override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.MarqueePlayers {
          return ShmeUpcomingMatchesQuery.MarqueePlayers.invoke(reader)
      }
  }
}
