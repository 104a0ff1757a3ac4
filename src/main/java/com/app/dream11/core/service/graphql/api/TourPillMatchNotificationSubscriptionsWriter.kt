package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.NotificationSubscription
import common.ResponseWriter.ListItemWriter

/**
 * Writes each subscription's marshaller in list order; a null list produces no writeItem calls at
 * all.
 */
public object TourPillMatchNotificationSubscriptionsWriter :
    Function2<List<NotificationSubscription>?, ListItemWriter, Unit> {
  public override fun invoke(value: List<NotificationSubscription>?, listItemWriter: ListItemWriter) {
    if (value != null) {
      for (listItem in value) {
        listItemWriter.writeItem(listItem.marshaller())
      }
    }
  }
}
