package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Adapts the CampaignSlot1 factory to ResponseMapper; kept apart from CampaignSlot despite the
 * similar name.
 */
class CampaignSlot1Mapper : ResponseMapper {
    override fun map(responseReader: ResponseReader): TourPillsQuery.CampaignSlot1? =
        TourPillsQuery.CampaignSlot1.invoke(responseReader)
}
