/*
 * Reads one list element as a nested object and passes Squad1FlagWithNameReader as the callback,
 * so each element becomes a FlagWithName1 in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Squad1FlagWithNameField : Function1<ResponseReader.ListItemReader,
    ShmeUpcomingMatchesQuery.FlagWithName1> {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.FlagWithName1 =
      reader.readObject<ShmeUpcomingMatchesQuery.FlagWithName1>(Squad1FlagWithNameReader)
}
