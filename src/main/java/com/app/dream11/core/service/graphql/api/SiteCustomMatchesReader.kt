/*
 * Parses a CustomMatches by passing the given ResponseReader straight to its companion invoke,
 * with no readObject call, so fields come from that reader itself.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.CustomMatches
import com.apollographql.apollo.api.internal.ResponseReader

private object SiteCustomMatchesReader : Function1<ResponseReader, CustomMatches> {
  public override operator fun `invoke`(reader: ResponseReader): CustomMatches =
      ShmeUpcomingMatchesQuery.CustomMatches.invoke(reader)
}
