package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Artwork
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds an Artwork from the response reader; all field reading happens in the Artwork
 * constructor.
 */
class ArtworkMapper : ResponseFieldMapper<Artwork> {
  override fun map(responseReader: ResponseReader): Artwork = Artwork(responseReader)
}
