/*
 * Wraps TourPillsQuery.CampaignSlot.invoke as a function value, so a ResponseReader maps straight
 * to a non-null CampaignSlot.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignSlotReader : Function1<ResponseReader, TourPillsQuery.CampaignSlot> {
    override fun invoke(reader: ResponseReader): TourPillsQuery.CampaignSlot = TourPillsQuery.CampaignSlot.invoke(reader)
}
