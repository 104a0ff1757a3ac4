package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Per-item reader for the options list; each nested item is opened as an object and passed to
 * NotificationSubscriptionOptionReader.
 */
internal object NotificationSubscriptionOptionsReader : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = invoke(p1 as ResponseReader.NestedResponseReader)

  public operator fun invoke(reader: ResponseReader.NestedResponseReader):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption =
      reader.readObject(NotificationSubscriptionOptionReader)
}
