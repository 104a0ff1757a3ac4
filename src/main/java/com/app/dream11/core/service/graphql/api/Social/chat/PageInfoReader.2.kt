package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Singleton reader for PageInfo; parsing is delegated entirely to the generated factory.
 */
internal object PageInfoReader : Function1<ResponseReader, MatchListForGroupQuery.PageInfo> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.PageInfo =
      MatchListForGroupQuery.PageInfo.invoke(reader)
}
