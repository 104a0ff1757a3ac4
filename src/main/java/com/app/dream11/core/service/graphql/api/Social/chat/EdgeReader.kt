/*
 * Provides Edge readers for two queries: one takes an object reader directly, the other takes a
 * list element.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeReader : Function1<ResponseReader, ContestListForGroupQuery.Edge?> {
    override fun invoke(reader: ResponseReader): ContestListForGroupQuery.Edge =
        ContestListForGroupQuery.Edge.invoke(reader)

    /**
     * Takes a ListItemReader, not a ResponseReader. readObject opens one list element as an object
     * and passes its nested reader to the Edge factory, and the nullable result type follows from
     * that.
     */
    internal object MatchListForGroup : Function1<ResponseReader.ListItemReader, MatchListForGroupQuery.Edge?> {
      override fun invoke(reader: ResponseReader.ListItemReader): MatchListForGroupQuery.Edge? =
          reader.readObject {
            MatchListForGroupQuery.Edge.invoke(it)
          }
    }
}
