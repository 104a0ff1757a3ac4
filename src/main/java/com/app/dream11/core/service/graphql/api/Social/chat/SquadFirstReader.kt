/*
 * Exposes the SquadFirst factories of two queries as function values, each forwarding the reader
 * unchanged.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFirstReader : Function1<ResponseReader, ContestListForGroupQuery.SquadFirst?> {
    /**
     * Narrows the nullable declared type to non-null.
     */
    override fun invoke(reader: ResponseReader): ContestListForGroupQuery.SquadFirst =
        ContestListForGroupQuery.SquadFirst.invoke(reader)

    /**
     * Same delegation for MatchListForGroupQuery.SquadFirst.
     */
    internal object MatchListForGroup : Function1<ResponseReader, MatchListForGroupQuery.SquadFirst> {
      override fun invoke(reader: ResponseReader): MatchListForGroupQuery.SquadFirst =
          MatchListForGroupQuery.SquadFirst.invoke(reader)
    }
}
