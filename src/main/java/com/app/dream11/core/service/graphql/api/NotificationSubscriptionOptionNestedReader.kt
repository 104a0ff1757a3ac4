/*
 * Reads one list element as a nullable NotificationSubscriptionOption, with
 * NotificationSubscriptionOptionReader.TourPills parsing the element's fields once readObject
 * hands over the nested reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

private object NotificationSubscriptionOptionNestedReader :
        Function1<ResponseReader.ListItemReader, TourPillsQuery.NotificationSubscriptionOption?> {
  override fun invoke(reader: ResponseReader.ListItemReader):
          TourPillsQuery.NotificationSubscriptionOption? =
      reader.readObject(NotificationSubscriptionOptionReader.TourPills)
}
