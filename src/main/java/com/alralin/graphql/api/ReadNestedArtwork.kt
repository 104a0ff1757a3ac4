/*
 * Reads one list element as a nested object and hands its fields to ReadArtwork, so Artwork lists
 * reuse the single-object reader.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.FetchSavedCardsV2Query.Artwork
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object ReadNestedArtwork : Function1<ListItemReader, Artwork> {
  override operator fun invoke(reader: ListItemReader): Artwork = reader.readObject(ReadArtwork)
}
