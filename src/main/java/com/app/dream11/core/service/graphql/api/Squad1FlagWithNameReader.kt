/*
 * Builds a FlagWithName1 from a reader positioned on one object by forwarding to
 * FlagWithName1.invoke; Squad1FlagWithNameField uses it per item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Squad1FlagWithNameReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.FlagWithName1>
    {
  override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName1 =
      ShmeUpcomingMatchesQuery.FlagWithName1.invoke(reader)
}
