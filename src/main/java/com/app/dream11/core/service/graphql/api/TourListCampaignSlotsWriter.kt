/*
 * Writes a nullable list of CampaignSlot into an Apollo list writer, one object per slot through
 * its marshaller, in list order; a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.CampaignSlot
import com.apollographql.apollo.api.internal.ResponseWriter

public object TourListCampaignSlotsWriter : Function2<List<CampaignSlot>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(value: List<CampaignSlot>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (value != null) {
      for (listItem in value) {
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
