/*
 * Exposes CampaignSlot parsing for two queries as ResponseFieldMapper instances: the outer class
 * yields PromotionalMatchesQuery.CampaignSlot, and the nested one yields
 * TourPillsQuery.CampaignSlot. Neither mapper reads fields itself; each passes the reader to the
 * matching invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class CampaignSlotMapper : ResponseFieldMapper<PromotionalMatchesQuery.CampaignSlot> {
  /**
   * Holds no state, so the result depends only on the reader passed in.
   */
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.CampaignSlot =
      PromotionalMatchesQuery.CampaignSlot.invoke(responseReader)

    /**
     * Adapts the CampaignSlot factory to the ResponseFieldMapper interface; parsing logic lives in
     * TourPillsQuery.
     */
    class TourPills : ResponseFieldMapper<TourPillsQuery.CampaignSlot> {
        override fun map(responseReader: ResponseReader): TourPillsQuery.CampaignSlot =
            TourPillsQuery.CampaignSlot.invoke(responseReader)
    }
}
