package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper

/**
 * Adapts OffersQuery.Artwork's invoke factory to the ResponseFieldMapper interface for callers.
 */
public class ArtworkMapper : ResponseFieldMapper<OffersQuery.Artwork> {
  override fun map(responseReader: o.ResponseReader): OffersQuery.Artwork =
      OffersQuery.Artwork.invoke(responseReader)
}
