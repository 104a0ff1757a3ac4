/*
 * Writes a list of campaign slots into a ResponseWriter, one object per slot through that slot's
 * marshaller, the same way TourMatchListWriter handles matches; a null list writes no items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object TourSlotListWriter : Function2<List<PromotionalMatchesQuery.CampaignSlot>?, ResponseWriter.ListItemWriter, Unit> {
  operator override fun invoke(
    value: List<PromotionalMatchesQuery.CampaignSlot>?,
    listItemWriter: ResponseWriter.ListItemWriter,
  ): Unit {
    value?.forEach{ listItemWriter.writeObject(it.marshaller()) }
  }
}
