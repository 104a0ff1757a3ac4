/*
 * Parses one HomeMatch of HomeUpcomingMatchesQuery by passing the reader straight to the HomeMatch
 * invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object HomeMatchReader : Function1<ResponseReader, HomeUpcomingMatchesQuery.HomeMatch> {
  override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.HomeMatch =
      HomeUpcomingMatchesQuery.HomeMatch.invoke(reader)
}
