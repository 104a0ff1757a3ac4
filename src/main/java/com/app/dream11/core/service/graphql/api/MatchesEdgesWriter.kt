package com.app.dream11.core.service.graphql.api

import o.onPrepareFromMediaId

internal object MatchesEdgesWriter :
    (List<HomeMyMatchesCarouselQuery.Edge?>?, onPrepareFromMediaId.invoke) -> Unit {
  override operator fun invoke(
    list: List<HomeMyMatchesCarouselQuery.Edge?>?,
    listItemWriter: onPrepareFromMediaId.invoke
  ) {
    // Edges may be null, so a null item writes null and keeps the list positions intact.
    list?.forEach { listItem ->
      listItemWriter.valueOf(listItem?.marshaller())
    }
  }
}
