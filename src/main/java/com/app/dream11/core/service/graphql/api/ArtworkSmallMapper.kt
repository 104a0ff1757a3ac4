package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper

/**
 * Delegates to OffersQuery.ArtworkSmall.invoke, so parsing rules live in that factory only.
 */
public class ArtworkSmallMapper : ResponseFieldMapper<OffersQuery.ArtworkSmall> {
  override fun map(responseReader: o.ResponseReader): OffersQuery.ArtworkSmall =
      OffersQuery.ArtworkSmall.invoke(responseReader)
}
