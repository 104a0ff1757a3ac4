/*
 * Builds one NotificationSubscriptionOption1 from a list item: readObject hands a nested reader to
 * the option's companion invoke, which does all of the field parsing.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a nested NotificationSubscriptionOption1 object.
private object NotificationSubscription1OptionsReader : Function1<ResponseReader.ListItemReader, NotificationSubscriptionOption1> {
  /**
   * The cast to the non-null type throws if readObject yields null, so a null item never comes
   * back as a null option.
   */
  public override operator fun `invoke`(reader: ResponseReader.ListItemReader): NotificationSubscriptionOption1 = reader.readObject { reader ->
        ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1.invoke(reader)
  } as NotificationSubscriptionOption1
}
