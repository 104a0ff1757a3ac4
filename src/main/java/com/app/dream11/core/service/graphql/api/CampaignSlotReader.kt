/*
 * Reads one list element as a CampaignSlot1, not a CampaignSlot, through CampaignSlot1ItemReader;
 * a null element makes the cast throw.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal val CampaignSlotReader: Function1<ResponseReader.ListItemReader,
    PromotionalMatchesQuery.CampaignSlot1> = { reader ->
  reader.readObject(CampaignSlot1ItemReader) as PromotionalMatchesQuery.CampaignSlot1
}
