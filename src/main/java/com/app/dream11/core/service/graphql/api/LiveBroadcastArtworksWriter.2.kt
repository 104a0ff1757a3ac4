package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork
import runtime.ResponseWriter.ListItemWriter

/**
 * A null list writes no items at all, so null and empty lists produce the same output here.
 */
internal object LiveBroadcastArtworksWriter : Function2<List<Artwork>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Artwork>?, listItemWriter: ListItemWriter) {
    if (list != null) {
      // Items are written in list order; elements are non-null, so each is marshalled
      // unconditionally.
      for (value_ in list) {
        listItemWriter.writeObject(value_.marshaller())
      }
    }
  }
}
