package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

private object NotificationSubscriptionOptionsWriter :
        Function2<List<TourPillsQuery.NotificationSubscriptionOption>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<TourPillsQuery.NotificationSubscriptionOption>?,
    listItemWriter: ResponseWriter.ListItemWriter,
  ) {
    // Elements are non-null here, unlike players; a null list writes nothing.
    list?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
  }
}
