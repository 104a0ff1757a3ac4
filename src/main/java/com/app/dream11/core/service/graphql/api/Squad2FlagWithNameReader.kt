/*
 * Builds a FlagWithName2 from a reader positioned on one object by forwarding to
 * FlagWithName2.invoke; Squad2FlagWithNameField uses it per item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Squad2FlagWithNameReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.FlagWithName2>
    {
  override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName2 =
      ShmeUpcomingMatchesQuery.FlagWithName2.invoke(reader)
}
