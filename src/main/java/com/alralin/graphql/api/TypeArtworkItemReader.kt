/*
 * Reads one Artwork by delegating to GetSavedCardDetailQuery.Artwork.invoke; TypeArtworkReader
 * uses it as the object reader for list items.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypeArtworkItemReader : Function1<ResponseReader, GetSavedCardDetailQuery.Artwork?> {
  override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Artwork? =
      GetSavedCardDetailQuery.Artwork.invoke(reader)
}
