package com.app.dream11.core.service.graphql.api

import lib.ResponseReader.NestedResponseReader

/**
 * Reads one flags list element through FlagReader; the result type allows null.
 */
private object FlagNestedReader : Function1<NestedResponseReader, TourPillsQuery.Flag?> {
  override fun invoke(reader: NestedResponseReader): TourPillsQuery.Flag? =
      reader.readObject(FlagReader)
}
