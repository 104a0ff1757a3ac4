package com.app.dream11.core.service.graphql.api

import o.onPrepareFromMediaId

internal object EdgeSquadsWriter :
    (List<HomeMyMatchesCarouselQuery.Squad>?, onPrepareFromMediaId.invoke) -> Unit {
  override operator fun invoke(
    list: List<HomeMyMatchesCarouselQuery.Squad>?,
    listItemWriter: onPrepareFromMediaId.invoke
  ) {
    // A null list writes nothing, and squads are non-null, so every item gets its own marshaller.
    list?.forEach { listItem ->
      listItemWriter.valueOf(listItem.marshaller())
    }
  }
}
