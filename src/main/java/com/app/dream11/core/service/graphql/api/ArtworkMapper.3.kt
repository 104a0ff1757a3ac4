package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the Artwork companion factory to the ResponseFieldMapper interface, reading one Artwork.
 */
public class ArtworkMapper : ResponseFieldMapper<PromotionalMatchesQuery.Artwork> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Artwork =
      PromotionalMatchesQuery.Artwork.invoke(responseReader)
}
