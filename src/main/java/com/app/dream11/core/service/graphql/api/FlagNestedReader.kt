package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one flags list element through FlagReader; the result type allows null.
 */
private object FlagNestedReader : Function1<ResponseReader, TourPillsQuery.Flag?> {
  override fun invoke(reader: ResponseReader): TourPillsQuery.Flag? =
      reader.readObject(FlagReader)
}
