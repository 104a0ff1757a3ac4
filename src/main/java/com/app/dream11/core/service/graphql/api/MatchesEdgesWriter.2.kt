package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Edge
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Unlike the other writers, items may be null and are still written.
 */
internal object MatchesEdgesWriter : Function2<List<Edge?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(`value`: List<Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach {
        // A null edge passes a null marshaller, so the item slot is kept and positions match.
        listItemWriter.writeObject(it?.marshaller())
    }
  }
}
