package com.app.dream11.core.service.graphql.api

import lib.ResponseReader.NestedResponseReader

/**
 * Reads one list element as a CampaignSlot via CampaignSlotReader; the result may be null.
 */
private object CampaignSlotNestedReader : Function1<NestedResponseReader,
        TourPillsQuery.CampaignSlot?> {
  override fun invoke(reader: NestedResponseReader):
          TourPillsQuery.CampaignSlot? =
      reader.readObject(CampaignSlotReader)
}
