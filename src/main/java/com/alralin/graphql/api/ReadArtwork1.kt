/*
 * Wraps Artwork1.invoke as a function object, so it can be passed where a
 * ResponseReader-to-Artwork1 function is expected.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.FetchSavedCardsV2Query.Artwork1
import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadArtwork1 : Function1<ResponseReader, Artwork1> {
  override operator fun invoke(reader: ResponseReader): Artwork1 = Artwork1.invoke(reader)
}
