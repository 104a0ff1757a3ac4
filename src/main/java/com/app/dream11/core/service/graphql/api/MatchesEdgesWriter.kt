package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchesEdgesWriter :
    (List<HomeMyMatchesCarouselQuery.Edge?>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(
    list: List<HomeMyMatchesCarouselQuery.Edge?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // Edges may be null, so a null item writes null and keeps the list positions intact.
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem?.marshaller())
    }
  }

    /**
     * Unlike the other writers, items may be null and are still written.
     */
    object MyMatchesCarousel : Function2<List<MyMatchesCarouselQuery.Edge?>?, ResponseWriter.ListItemWriter, Unit> {
      override fun invoke(`value`: List<MyMatchesCarouselQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        value?.forEach {
            // A null edge passes a null marshaller, so the item slot is kept and positions match.
            listItemWriter.writeObject(it?.marshaller())
        }
      }
    }
}
