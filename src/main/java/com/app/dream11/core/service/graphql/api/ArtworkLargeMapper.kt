/*
 * Wraps OffersQuery.ArtworkLarge.invoke as an Apollo ResponseFieldMapper, so any caller holding a
 * mapper can build an ArtworkLarge from a response reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ArtworkLargeMapper : ResponseFieldMapper<OffersQuery.ArtworkLarge> {
  override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): OffersQuery.ArtworkLarge =
      OffersQuery.ArtworkLarge.invoke(responseReader)
}
