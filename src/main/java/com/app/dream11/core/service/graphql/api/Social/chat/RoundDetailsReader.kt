/*
 * Wraps the RoundDetails factories of two queries as Function1 objects for function-style readers.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object RoundDetailsReader : Function1<ResponseReader, ContestListForGroupQuery.RoundDetails?> {
    /**
     * Narrows the nullable declared return type to non-null.
     */
    override fun invoke(reader: ResponseReader): ContestListForGroupQuery.RoundDetails =
        ContestListForGroupQuery.RoundDetails.invoke(reader)

    /**
     * The nested object returns MatchListForGroupQuery.RoundDetails through the same delegation.
     */
    internal object MatchListForGroup : Function1<ResponseReader, MatchListForGroupQuery.RoundDetails>
        {
      override fun invoke(reader: ResponseReader): MatchListForGroupQuery.RoundDetails =
          MatchListForGroupQuery.RoundDetails.invoke(reader)
    }
}
