package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Singleton reader for InviterInfo; any parsing rules live in the generated factory.
 */
internal object InviterInfoReader : Function1<ResponseReader, MatchListForGroupQuery.InviterInfo>
    {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.InviterInfo =
      MatchListForGroupQuery.InviterInfo.invoke(reader)
}
