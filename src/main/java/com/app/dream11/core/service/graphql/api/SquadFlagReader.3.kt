package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts ShmeUpcomingMatchesQuery.Flag's factory into a function value usable as a nested object
 * reader.
 */
object SquadFlagReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Flag> {
  override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Flag =
      ShmeUpcomingMatchesQuery.Flag.invoke(reader)
}
