/*
 * Turns a ResponseReader into an Artwork2 by passing it straight to
 * GetSavedCardDetailQuery.Artwork2.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EnforcedConsentArtworkReader : Function1<ResponseReader, GetSavedCardDetailQuery.Artwork2> {
  override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Artwork2 =
      GetSavedCardDetailQuery.Artwork2.invoke(reader)
}
