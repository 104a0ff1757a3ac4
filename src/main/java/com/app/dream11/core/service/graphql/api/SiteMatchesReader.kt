/*
 * Parses a Matches object by passing the given ResponseReader straight to Matches.invoke, with no
 * readObject call wrapping it.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Matches
import com.apollographql.apollo.api.internal.ResponseReader

private object SiteMatchesReader : Function1<ResponseReader, Matches> {
  public override operator fun `invoke`(reader: ResponseReader): Matches =
      ShmeUpcomingMatchesQuery.Matches.invoke(reader)
}
