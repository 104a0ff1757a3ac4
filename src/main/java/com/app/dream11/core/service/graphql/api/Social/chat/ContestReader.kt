/*
 * Wraps the Contest factories of two queries as Function1 objects, for code that expects a
 * function value rather than a ResponseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestReader : Function1<ResponseReader, ContestListForGroupQuery.Contest?> {
    /**
     * Delegates to the factory unchanged and narrows the nullable declared type to non-null.
     */
    override fun invoke(reader: ResponseReader): ContestListForGroupQuery.Contest =
        ContestListForGroupQuery.Contest.invoke(reader)

    /**
     * The nested object does the same for MatchListForGroupQuery.Contest.
     */
    internal object MatchListForGroup : Function1<ResponseReader, MatchListForGroupQuery.Contest> {
      override fun invoke(reader: ResponseReader): MatchListForGroupQuery.Contest =
          MatchListForGroupQuery.Contest.invoke(reader)
    }
}
