/*
 * Builds one CampaignSlot1 by handing the given ResponseReader to its constructor;
 * TourPillMatchCampaignSlotReader uses it for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.CampaignSlot1
import com.apollographql.apollo.api.internal.ResponseReader

public object TourPillMatchCampaignSlotItemReader : Function1<ResponseReader, CampaignSlot1> {
  public override fun invoke(reader: ResponseReader): CampaignSlot1 = CampaignSlot1(reader)
}
