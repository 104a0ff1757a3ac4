/*
 * Parses a SuggestedTours object by passing the given ResponseReader straight to its companion
 * invoke, with no readObject call wrapping it.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.SuggestedTours
import com.apollographql.apollo.api.internal.ResponseReader

private object SiteSuggestedToursReader : Function1<ResponseReader, SuggestedTours> {
  public override operator fun `invoke`(reader: ResponseReader): SuggestedTours =
      ShmeUpcomingMatchesQuery.SuggestedTours.invoke(reader)
}
