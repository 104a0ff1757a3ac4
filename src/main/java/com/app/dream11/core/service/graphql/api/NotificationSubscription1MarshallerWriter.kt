/*
 * Writes a nullable list of NotificationSubscriptionOption1 into a response list writer, in list
 * order, as one nested object per element built from that element's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1
import com.apollographql.apollo.api.internal.ResponseWriter

private object NotificationSubscription1MarshallerWriter : Function2<List<NotificationSubscriptionOption1>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(value: List<NotificationSubscriptionOption1>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items at all, the same as an empty list.
    if (value != null) {
      for(value_ in value) {
              listItemWriter.writeObject(value_.marshaller())
          }
    }
  }
}
