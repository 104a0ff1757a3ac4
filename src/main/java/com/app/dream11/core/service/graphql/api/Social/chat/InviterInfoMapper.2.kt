package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper wrapper around the InviterInfo factory; stateless and safe to reuse.
 */
class InviterInfoMapper : ResponseFieldMapper<MatchListForGroupQuery.InviterInfo> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.InviterInfo =
      MatchListForGroupQuery.InviterInfo.invoke(responseReader)
}
