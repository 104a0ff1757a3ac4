/*
 * Reads one list element as a nested object and passes Squad2FlagReader as the callback that
 * builds each Flag2 from it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Squad2FlagField : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Flag2> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Flag2 =
      reader.readObject<ShmeUpcomingMatchesQuery.Flag2>(Squad2FlagReader)
}
