/*
 * Reads one HomeMatch list element: the item is opened as an object, and HomeMatchReader parses
 * its fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object HomeMatchesReader : Function1<ResponseReader.ListItemReader, HomeUpcomingMatchesQuery.HomeMatch> {
  override fun invoke(reader: ResponseReader.ListItemReader): HomeUpcomingMatchesQuery.HomeMatch
      = reader.readObject(HomeMatchReader) as HomeUpcomingMatchesQuery.HomeMatch

}
