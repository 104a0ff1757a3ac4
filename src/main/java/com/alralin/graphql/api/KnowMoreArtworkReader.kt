/*
 * Turns a ResponseReader into an Artwork1 by passing it straight to
 * GetSavedCardDetailQuery.Artwork1.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object KnowMoreArtworkReader : Function1<ResponseReader, GetSavedCardDetailQuery.Artwork1> {
  override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Artwork1 =
      GetSavedCardDetailQuery.Artwork1.invoke(reader)
}
