package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Squad
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes each squad through its own marshaller, keeping list order.
 */
internal object EdgeSquadsWriter : Function2<List<Squad>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(`value`: List<Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items at all, the same as an empty list.
    value?.forEach {
        listItemWriter.writeObject(it.marshaller())
    }
  }
}
