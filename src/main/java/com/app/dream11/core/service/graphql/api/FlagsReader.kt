package com.app.dream11.core.service.graphql.api

import external.ResponseReader

object FlagsReader : Function1<ResponseReader.NestedResponseReader, HomeUpcomingMatchesQuery.Flag> {
  /**
   * Reads each flag as a nested object; a null flag fails the cast.
   */
  override fun invoke(reader: ResponseReader.NestedResponseReader): HomeUpcomingMatchesQuery.Flag
      = reader.readObject(FlagReader) as HomeUpcomingMatchesQuery.Flag

}
