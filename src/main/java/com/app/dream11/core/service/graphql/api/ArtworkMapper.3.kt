package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the Artwork companion factory to the ResponseFieldMapper interface, reading one Artwork.
 */
public class ArtworkMapper : ResponseFieldMapper<PromotionalMatchesQuery.Artwork> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Artwork =
      PromotionalMatchesQuery.Artwork.invoke(responseReader)
}
