/*
 * Wraps Artwork.invoke as a function object, so it can be passed to readers expecting a
 * ResponseReader-to-Artwork function.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.FetchSavedCardsV2Query.Artwork
import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadArtwork : Function1<ResponseReader, Artwork> {
  override operator fun invoke(reader: ResponseReader): Artwork = Artwork.invoke(reader)
}
