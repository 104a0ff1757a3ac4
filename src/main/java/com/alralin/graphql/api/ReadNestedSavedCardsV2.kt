/*
 * Reads one list element as a nested object and hands its fields to ReadSavedCardsV2, so
 * SavedCardsV2 lists reuse the single-object parsing in SavedCardsV2.invoke.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.FetchSavedCardsV2Query.SavedCardsV2
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object ReadNestedSavedCardsV2 : Function1<ListItemReader, SavedCardsV2> {
  override operator fun invoke(reader: ListItemReader): SavedCardsV2 =
      reader.readObject(ReadSavedCardsV2)
}
