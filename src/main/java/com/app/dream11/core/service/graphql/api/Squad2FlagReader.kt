/*
 * Builds a Flag2 from a reader positioned on one flag object by forwarding it to Flag2.invoke;
 * Squad2FlagField calls it per item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Squad2FlagReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Flag2> {
  override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Flag2 =
      ShmeUpcomingMatchesQuery.Flag2.invoke(reader)
}
