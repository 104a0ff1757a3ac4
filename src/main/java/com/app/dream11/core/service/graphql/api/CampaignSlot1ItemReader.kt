/*
 * Parses one PromotionalMatchesQuery.CampaignSlot1 from a ResponseReader by delegating to the
 * CampaignSlot1 invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal val CampaignSlot1ItemReader: Function1<ResponseReader,
    PromotionalMatchesQuery.CampaignSlot1> = { reader ->
  PromotionalMatchesQuery.CampaignSlot1.invoke(reader)
}
