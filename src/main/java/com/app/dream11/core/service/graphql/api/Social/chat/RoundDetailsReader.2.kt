package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Singleton reader for RoundDetails, used as a function value when reading nested objects.
 */
internal object RoundDetailsReader : Function1<ResponseReader, MatchListForGroupQuery.RoundDetails>
    {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.RoundDetails =
      MatchListForGroupQuery.RoundDetails.invoke(reader)
}
