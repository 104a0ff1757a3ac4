package com.alralin.graphql.api

import com.alralin.graphql.api.FetchSavedCardsV2Query.Artwork
import com.apollographql.apollo.api.internal.ResponseReader.NestedResponseReader

/**
 * Reads one list element as a nested object, delegating parsing to ReadArtwork.
 */
internal object ReadNestedArtwork : Function1<NestedResponseReader, Artwork> {
  override operator fun invoke(reader: NestedResponseReader): Artwork = reader.readObject(ReadArtwork)
}
