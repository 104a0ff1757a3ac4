package com.app.dream11.core.service.graphql.api

import o.NestedResponseReader

/**
 * List-element step: reads each entry as an object via EdgeSquadReader.
 */
internal object EdgeSquadsReader : Function1<NestedResponseReader, HomeUpcomingMatchesQuery.Squad> {
  public override fun invoke(reader: NestedResponseReader): HomeUpcomingMatchesQuery.Squad =
      reader.readObject (EdgeSquadReader)
}
