/*
 * Reads one Flag list element by opening it as an object through the list item reader and parsing
 * it with FlagReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object FlagsReader : Function1<ResponseReader.ListItemReader, HomeUpcomingMatchesQuery.Flag> {
  override fun invoke(reader: ResponseReader.ListItemReader): HomeUpcomingMatchesQuery.Flag
      = reader.readObject(FlagReader) as HomeUpcomingMatchesQuery.Flag

}
