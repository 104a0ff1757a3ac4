package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Artwork
import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Builds an Artwork from the response reader; all field reading happens in the Artwork
 * constructor.
 */
class ArtworkMapper : onPrepareFromUri<Artwork> {
  override fun map(responseReader: onRemoveQueueItemAt): Artwork = Artwork(responseReader)
}
