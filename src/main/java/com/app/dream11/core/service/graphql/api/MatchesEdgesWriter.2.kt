package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Edge
import o.onPrepareFromMediaId

/**
 * Unlike the other writers, items may be null and are still written.
 */
internal object MatchesEdgesWriter : Function2<List<Edge?>?, onPrepareFromMediaId.invoke, Unit> {
  override fun invoke(`value`: List<Edge?>?, listItemWriter: onPrepareFromMediaId.invoke) {
    value?.forEach {
        // A null edge passes a null marshaller, so the item slot is kept and positions match.
        listItemWriter.valueOf(it?.marshaller())
    }
  }
}
