/*
 * Writes a list of HomeUpcomingMatchesQuery NotificationSubscriptionOption values into a response
 * list, one object per element through its marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object NotificationSubscriptionWriter : Function2<List<HomeUpcomingMatchesQuery.NotificationSubscriptionOption>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<HomeUpcomingMatchesQuery.NotificationSubscriptionOption>?,
listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
