package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Artwork
import o.onPrepareFromMediaId

/**
 * Writes each artwork through its own marshaller, keeping list order.
 */
internal object LiveBroadcastArtworksWriter : Function2<List<Artwork>?, onPrepareFromMediaId.invoke, Unit> {
  override fun invoke(`value`: List<Artwork>?, listItemWriter: onPrepareFromMediaId.invoke) {
    // A null list writes no items; items themselves are non-null here.
    value?.forEach {
        listItemWriter.valueOf(it.marshaller())
    }
  }
}
