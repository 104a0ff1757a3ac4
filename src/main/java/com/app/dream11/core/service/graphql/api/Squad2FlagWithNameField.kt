/*
 * Reads one list element as a nested object and passes Squad2FlagWithNameReader as the callback,
 * so each element becomes a FlagWithName2 in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Squad2FlagWithNameField : Function1<ResponseReader.ListItemReader,
    ShmeUpcomingMatchesQuery.FlagWithName2> {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.FlagWithName2 =
      reader.readObject<ShmeUpcomingMatchesQuery.FlagWithName2>(Squad2FlagWithNameReader)
}
