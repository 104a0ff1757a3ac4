package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * A null list writes no items at all, so null and empty lists produce the same output here.
 */
internal object LiveBroadcastArtworksWriter : Function2<List<Artwork>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      // Items are written in list order; elements are non-null, so each is marshalled
      // unconditionally.
      for (value_ in list) {
        listItemWriter.writeObject(value_.marshaller())
      }
    }
  }
}
