package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one list element as a CampaignSlot via CampaignSlotReader; the result may be null.
 */
private object CampaignSlotNestedReader : Function1<ResponseReader,
        TourPillsQuery.CampaignSlot?> {
  override fun invoke(reader: ResponseReader):
          TourPillsQuery.CampaignSlot? =
      reader.readObject(CampaignSlotReader)
}
