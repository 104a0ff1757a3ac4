/*
 * Marshals a nullable list of CampaignSlot1 into the list writer, writing each element as an
 * object via its marshaller in list order; a null or empty list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.CampaignSlot1
import com.apollographql.apollo.api.internal.ResponseWriter

public object TourPillMatchCampaignSlotsWriter : Function2<List<CampaignSlot1>?, ResponseWriter.ListItemWriter,
    Unit> {
  public override fun invoke(value: List<CampaignSlot1>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (value != null) {
      for (listItem in value) {
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
