package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.CampaignSlot
import common.ResponseWriter.ListItemWriter

/**
 * Writes each slot's marshaller output; a null list writes nothing, and an empty list writes no
 * items.
 */
public object TourListCampaignSlotsWriter : Function2<List<CampaignSlot>?, ListItemWriter, Unit> {
  public override fun invoke(value: List<CampaignSlot>?, listItemWriter: ListItemWriter) {
    if (value != null) {
      for (listItem in value) {
        listItemWriter.writeItem(listItem.marshaller())
      }
    }
  }
}
