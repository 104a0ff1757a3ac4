package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.CampaignSlot1
import common.ResponseReader.NestedResponseReader

/**
 * Reads one nested slot object, delegating its fields to TourPillMatchCampaignSlotItemReader
 * through readObject.
 */
public object TourPillMatchCampaignSlotReader : Function1<NestedResponseReader, CampaignSlot1> {
  public override fun invoke(reader: NestedResponseReader): CampaignSlot1 =
      reader.readObject(TourPillMatchCampaignSlotItemReader)
}
