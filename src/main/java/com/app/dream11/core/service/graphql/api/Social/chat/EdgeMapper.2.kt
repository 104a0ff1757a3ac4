package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper form of Edge parsing; shares the same factory as EdgeReader.
 */
class EdgeMapper : ResponseFieldMapper<MatchListForGroupQuery.Edge> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Edge =
      MatchListForGroupQuery.Edge.invoke(responseReader)
}
