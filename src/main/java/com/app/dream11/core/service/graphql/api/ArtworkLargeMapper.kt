package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper

/**
 * Delegates to OffersQuery.ArtworkLarge.invoke, so parsing rules live in that factory only.
 */
public class ArtworkLargeMapper : ResponseFieldMapper<OffersQuery.ArtworkLarge> {
  override fun map(responseReader: o.ResponseReader): OffersQuery.ArtworkLarge =
      OffersQuery.ArtworkLarge.invoke(responseReader)
}
