/*
 * Reads one list element as a nullable Player by handing the element's nested object reader to
 * PlayerReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

private object PlayerNestedReader : Function1<ResponseReader.ListItemReader, TourPillsQuery.Player?> {
  override fun invoke(reader: ResponseReader.ListItemReader): TourPillsQuery.Player? =
      reader.readObject(PlayerReader)
}
