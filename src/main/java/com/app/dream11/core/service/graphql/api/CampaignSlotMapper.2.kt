package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the CampaignSlot factory to the ResponseFieldMapper interface; parsing logic lives in
 * TourPillsQuery.
 */
class CampaignSlotMapper : ResponseFieldMapper<TourPillsQuery.CampaignSlot> {
    override fun map(responseReader: ResponseReader): TourPillsQuery.CampaignSlot? =
        TourPillsQuery.CampaignSlot.invoke(responseReader)
}
