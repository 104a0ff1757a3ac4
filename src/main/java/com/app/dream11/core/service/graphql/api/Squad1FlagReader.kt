/*
 * Builds a Flag1 from a reader positioned on one flag object by forwarding it to Flag1.invoke;
 * Squad1FlagField calls it per item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Squad1FlagReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Flag1> {
  override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Flag1 =
      ShmeUpcomingMatchesQuery.Flag1.invoke(reader)
}
