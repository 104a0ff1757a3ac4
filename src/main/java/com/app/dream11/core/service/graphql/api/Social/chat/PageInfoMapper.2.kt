package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper wrapper for PageInfo; it must stay in step with PageInfoReader's factory.
 */
class PageInfoMapper : ResponseFieldMapper<MatchListForGroupQuery.PageInfo> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.PageInfo =
      MatchListForGroupQuery.PageInfo.invoke(responseReader)
}
