/*
 * Wraps CampaignSlot1 parsing for two queries as ResponseFieldMapper instances. The outer class
 * builds PromotionalMatchesQuery.CampaignSlot1, and the nested mapper builds the same-named
 * TourPillsQuery type. Each map call only forwards the reader to that type's invoke factory, so
 * field parsing happens inside the query classes.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class CampaignSlot1Mapper : ResponseFieldMapper<PromotionalMatchesQuery.CampaignSlot1> {
  /**
   * Keeps no state, so one instance can be reused across responses.
   */
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.CampaignSlot1 =
      PromotionalMatchesQuery.CampaignSlot1.invoke(responseReader)

    /**
     * Adapts the CampaignSlot1 factory to ResponseFieldMapper; kept apart from CampaignSlot despite the
     * similar name.
     */
    class TourPills : ResponseFieldMapper<TourPillsQuery.CampaignSlot1> {
        override fun map(responseReader: ResponseReader): TourPillsQuery.CampaignSlot1 =
            TourPillsQuery.CampaignSlot1.invoke(responseReader)
    }
}
