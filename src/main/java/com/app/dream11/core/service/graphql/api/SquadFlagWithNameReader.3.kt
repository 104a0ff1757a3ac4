package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts ShmeUpcomingMatchesQuery.FlagWithName's factory into a function value for nested object
 * reading.
 */
object SquadFlagWithNameReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.FlagWithName> {
  override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName =
      ShmeUpcomingMatchesQuery.FlagWithName.invoke(reader)
}
