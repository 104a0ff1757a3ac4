package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts OffersQuery.Artwork's invoke factory to the ResponseFieldMapper interface for callers.
 */
public class ArtworkMapper : ResponseFieldMapper<OffersQuery.Artwork> {
  override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): OffersQuery.Artwork =
      OffersQuery.Artwork.invoke(responseReader)
}
