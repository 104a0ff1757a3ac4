/*
 * Reads one list element as a nullable Flag, leaving the parsing of the element's fields to
 * FlagReader.TourPills.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

private object FlagNestedReader : Function1<ResponseReader.ListItemReader, TourPillsQuery.Flag?> {
  override fun invoke(reader: ResponseReader.ListItemReader): TourPillsQuery.Flag? =
      reader.readObject(FlagReader.TourPills)
}
