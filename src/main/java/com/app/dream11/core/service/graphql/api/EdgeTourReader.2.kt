package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of the Tour constructor for use as a reader lambda.
 */
internal object EdgeTourReader : Function1<ResponseReader, HomeUpcomingMatchesQuery.Tour> {
  public override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.Tour =
      HomeUpcomingMatchesQuery.Tour(reader)
}
