package com.app.dream11.core.service.graphql.api

import lib.ResponseReader.NestedResponseReader

/**
 * Reads one list element as an option via NotificationSubscriptionOptionReader; the result type
 * still allows null.
 */
private object NotificationSubscriptionOptionNestedReader :
        Function1<NestedResponseReader, TourPillsQuery.NotificationSubscriptionOption?> {
  override fun invoke(reader: NestedResponseReader):
          TourPillsQuery.NotificationSubscriptionOption? =
      reader.readObject(NotificationSubscriptionOptionReader)
}
