/*
 * Reads one element of a CampaignSlot1 list: readObject opens the element as an object, and
 * TourPillMatchCampaignSlotItemReader builds the instance from its fields.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.CampaignSlot1
import com.apollographql.apollo.api.internal.ResponseReader

public object TourPillMatchCampaignSlotReader : Function1<ResponseReader.ListItemReader, CampaignSlot1> {
  public override fun invoke(reader: ResponseReader.ListItemReader): CampaignSlot1 =
      reader.readObject(TourPillMatchCampaignSlotItemReader)
}
