/*
 * Wraps SavedCardsV2.invoke as a function object; ReadNestedSavedCardsV2 passes it to readObject
 * for each list element.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.FetchSavedCardsV2Query.SavedCardsV2
import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadSavedCardsV2 : Function1<ResponseReader, SavedCardsV2> {
  override operator fun invoke(reader: ResponseReader): SavedCardsV2 = SavedCardsV2.invoke(reader)
}
