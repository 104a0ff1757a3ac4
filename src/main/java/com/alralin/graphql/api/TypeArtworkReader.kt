package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader.NestedResponseReader

/**
 * Each list element is a nested object handed to TypeArtworkItemReader.
 */
internal object TypeArtworkReader : Function1<NestedResponseReader, GetSavedCardDetailQuery.Artwork?> {
  override fun invoke(reader: NestedResponseReader): GetSavedCardDetailQuery.Artwork? =
      reader.readObject(TypeArtworkItemReader)
}
