/*
 * Wraps OffersQuery.ArtworkSmall.invoke as an Apollo ResponseFieldMapper, so any caller holding a
 * mapper can build an ArtworkSmall from a response reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ArtworkSmallMapper : ResponseFieldMapper<OffersQuery.ArtworkSmall> {
  override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): OffersQuery.ArtworkSmall =
      OffersQuery.ArtworkSmall.invoke(responseReader)
}
