/*
 * Writes a list of matches into a ResponseWriter, one object per match built by that match's own
 * marshaller; a null list writes no items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object TourMatchListWriter : Function2<List<PromotionalMatchesQuery.Match>?, ResponseWriter.ListItemWriter, Unit> {
  operator override fun invoke(
    value: List<PromotionalMatchesQuery.Match>?,
    listItemWriter: ResponseWriter.ListItemWriter,
  ): Unit {
    value?.forEach{ listItemWriter.writeObject(it.marshaller()) }
  }
}
