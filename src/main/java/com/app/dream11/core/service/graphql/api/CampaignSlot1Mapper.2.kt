package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the CampaignSlot1 factory to ResponseFieldMapper; kept apart from CampaignSlot despite the
 * similar name.
 */
class CampaignSlot1Mapper : ResponseFieldMapper<TourPillsQuery.CampaignSlot1> {
    override fun map(responseReader: ResponseReader): TourPillsQuery.CampaignSlot1? =
        TourPillsQuery.CampaignSlot1.invoke(responseReader)
}
