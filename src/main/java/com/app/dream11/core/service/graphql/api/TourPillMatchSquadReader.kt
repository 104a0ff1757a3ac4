/*
 * Reads one Squad list element, delegating object construction to TourPillMatchSquadItemReader
 * through the list reader's readObject call.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.Squad
import com.apollographql.apollo.api.internal.ResponseReader

public object TourPillMatchSquadReader : Function1<ResponseReader.ListItemReader, Squad> {
  public override fun invoke(reader: ResponseReader.ListItemReader): Squad =
      reader.readObject(TourPillMatchSquadItemReader)
}
