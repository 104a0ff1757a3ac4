/*
 * Reads one list element as a nested object and passes Squad1FlagReader as the callback that
 * builds each Flag1 from it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Squad1FlagField : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Flag1> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Flag1 =
      reader.readObject<ShmeUpcomingMatchesQuery.Flag1>(Squad1FlagReader)
}
