package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * List-element step: reads each entry as an object via EdgeSquadReader.
 */
internal object EdgeSquadsReader : Function1<ResponseReader.ListItemReader, HomeUpcomingMatchesQuery.Squad> {
  public override fun invoke(reader: ResponseReader.ListItemReader): HomeUpcomingMatchesQuery.Squad =
      reader.readObject (EdgeSquadReader)
}
