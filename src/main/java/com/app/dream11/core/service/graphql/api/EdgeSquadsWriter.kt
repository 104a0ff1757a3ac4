package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EdgeSquadsWriter :
    (List<HomeMyMatchesCarouselQuery.Squad>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(
    list: List<HomeMyMatchesCarouselQuery.Squad>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes nothing, and squads are non-null, so every item gets its own marshaller.
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
