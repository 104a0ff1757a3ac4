/*
 * Reads one list element as an object, parsing its fields with TypeArtworkItemReader into a
 * nullable Artwork.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object TypeArtworkReader : Function1<ListItemReader, GetSavedCardDetailQuery.Artwork?> {
  override fun invoke(reader: ListItemReader): GetSavedCardDetailQuery.Artwork? =
      reader.readObject(TypeArtworkItemReader)
}
