/*
 * Wraps the InviterInfo factories of two queries as Function1 values, for readers that take
 * function arguments.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object InviterInfoReader : Function1<ResponseReader, ContestListForGroupQuery.InviterInfo?> {
    /**
     * Narrows the nullable declared type to non-null.
     */
    override fun invoke(reader: ResponseReader): ContestListForGroupQuery.InviterInfo =
        ContestListForGroupQuery.InviterInfo.invoke(reader)

    /**
     * The same for MatchListForGroupQuery, whose type parameter is already non-null.
     */
    internal object MatchListForGroup : Function1<ResponseReader, MatchListForGroupQuery.InviterInfo>
        {
      override fun invoke(reader: ResponseReader): MatchListForGroupQuery.InviterInfo =
          MatchListForGroupQuery.InviterInfo.invoke(reader)
    }
}
