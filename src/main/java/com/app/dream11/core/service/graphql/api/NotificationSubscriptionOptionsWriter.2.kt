package com.app.dream11.core.service.graphql.api

import lib.ResponseWriter.ListItemWriter

private object NotificationSubscriptionOptionsWriter :
        Function2<List<TourPillsQuery.NotificationSubscriptionOption>?, ListItemWriter, Unit> {
  override fun invoke(
    list: List<TourPillsQuery.NotificationSubscriptionOption>?,
    listItemWriter: ListItemWriter,
  ) {
    // Elements are non-null here, unlike players; a null list writes nothing.
    list?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
  }
}
