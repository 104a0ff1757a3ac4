/*
 * Writes a nullable list of NotificationSubscription into the list writer, each element as an
 * object produced by its marshaller, in list order; a null list leaves the writer untouched.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseWriter

public object TourPillMatchNotificationSubscriptionsWriter :
    Function2<List<NotificationSubscription>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(value: List<NotificationSubscription>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (value != null) {
      for (listItem in value) {
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
