package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Adapts the CampaignSlot factory to the ResponseMapper interface; parsing logic lives in
 * TourPillsQuery.
 */
class CampaignSlotMapper : ResponseMapper {
    override fun map(responseReader: ResponseReader): TourPillsQuery.CampaignSlot? =
        TourPillsQuery.CampaignSlot.invoke(responseReader)
}
