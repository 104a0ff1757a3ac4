/*
 * Reads one campaign slot list item as an object, delegating field parsing to CampaignSlotReader
 * on PromotionalMatchesQuery.Tour's companion.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object TourCampaignSlotFieldReader : Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.CampaignSlot?> {
  operator override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.CampaignSlot = reader.readObject(PromotionalMatchesQuery.Tour.Companion.CampaignSlotReader)
}
