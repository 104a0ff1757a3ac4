/*
 * Reads one list element as a nested object and builds a Flag by passing SquadFlagReader.Shme as
 * the object callback.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object SquadFlagField : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Flag> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Flag =
      reader.readObject<ShmeUpcomingMatchesQuery.Flag>(SquadFlagReader.Shme)
}
