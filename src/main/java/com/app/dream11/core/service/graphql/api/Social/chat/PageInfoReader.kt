/*
 * Exposes the PageInfo factories of two queries as function values.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageInfoReader : Function1<ResponseReader, ContestListForGroupQuery.PageInfo?> {
    /**
     * Delegates unchanged and narrows the nullable declared type to non-null.
     */
    override fun invoke(reader: ResponseReader): ContestListForGroupQuery.PageInfo =
        ContestListForGroupQuery.PageInfo.invoke(reader)

    /**
     * The same delegation, typed for MatchListForGroupQuery.PageInfo.
     */
    internal object MatchListForGroup : Function1<ResponseReader, MatchListForGroupQuery.PageInfo> {
      override fun invoke(reader: ResponseReader): MatchListForGroupQuery.PageInfo =
          MatchListForGroupQuery.PageInfo.invoke(reader)
    }
}
