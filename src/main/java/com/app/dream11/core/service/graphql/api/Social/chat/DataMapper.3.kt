package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Entry point for parsing the root Data object; holds no state of its own.
 */
class DataMapper : ResponseFieldMapper<MatchListForGroupQuery.Data> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Data =
      MatchListForGroupQuery.Data.invoke(responseReader)
}
