/*
 * Writes Artwork lists back out through Apollo's list item writer in list order, with each element
 * written as a nested object by its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Artwork
import com.apollographql.apollo.api.internal.ResponseWriter

internal object LiveBroadcastArtworksWriter : Function2<List<Artwork>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(`value`: List<Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, the same as an empty one, and Shme below keeps that rule with an
    // explicit check.
    value?.forEach {
        listItemWriter.writeObject(it.marshaller())
    }
  }

  internal object Shme : Function2<List<ShmeUpcomingMatchesQuery.Artwork>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<ShmeUpcomingMatchesQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
      if (list != null) {
        for (value_ in list) {
          listItemWriter.writeObject(value_.marshaller())
        }
      }
    }
  }
}
