/*
 * Reads one list element as a nullable CampaignSlot by passing the element's nested object reader
 * to TourPillsQuery.CampaignSlot.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

private object CampaignSlotNestedReader : Function1<ResponseReader.ListItemReader,
        TourPillsQuery.CampaignSlot?> {
  override fun invoke(reader: ResponseReader.ListItemReader):
          TourPillsQuery.CampaignSlot? =
      reader.readObject { TourPillsQuery.CampaignSlot(it) }
}
