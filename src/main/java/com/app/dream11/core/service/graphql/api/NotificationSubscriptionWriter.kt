package com.app.dream11.core.service.graphql.api

import external.ListWriter.ListItemWriter

object NotificationSubscriptionWriter : Function2<List<HomeUpcomingMatchesQuery.NotificationSubscriptionOption>?, ListItemWriter, Unit> {
  override fun invoke(list: List<HomeUpcomingMatchesQuery.NotificationSubscriptionOption>?,
listItemWriter: ListItemWriter) {
    // A null list writes nothing; elements are non-null, so marshaller is called on each.
    list?.forEach {
      listItemWriter.writeItem(it.marshaller())
    }
  }
}
