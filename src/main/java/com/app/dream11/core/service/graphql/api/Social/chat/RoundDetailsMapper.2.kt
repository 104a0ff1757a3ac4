package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper wrapper around the RoundDetails factory, for callers that expect a ResponseFieldMapper.
 */
class RoundDetailsMapper : ResponseFieldMapper<MatchListForGroupQuery.RoundDetails> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.RoundDetails =
      MatchListForGroupQuery.RoundDetails.invoke(responseReader)
}
