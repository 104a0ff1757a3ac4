/*
 * Reads one list element as a nested object and builds a FlagWithName by passing
 * SquadFlagWithNameReader.Shme as the object callback.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object SquadFlagWithNameField : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.FlagWithName> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.FlagWithName =
      reader.readObject<ShmeUpcomingMatchesQuery.FlagWithName>(SquadFlagWithNameReader.Shme)
}
