/*
 * Builds the inviter info of a contest for two queries, each mapper forwarding the reader to its
 * query's InviterInfo factory.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps the InviterInfo object of a contest from its response reader for ResponseFieldMapper callers.
 */
class InviterInfoMapper : ResponseFieldMapper<ContestListForGroupQuery.InviterInfo?> {
    /**
     * The result is declared nullable, while the factory itself is invoked directly.
     */
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.InviterInfo? =
        ContestListForGroupQuery.InviterInfo.invoke(responseReader)

    /**
     * The MatchListForGroupQuery version has the same delegation with a non-null result type.
     */
    class MatchListForGroup : ResponseFieldMapper<MatchListForGroupQuery.InviterInfo> {
      override fun map(responseReader: ResponseReader): MatchListForGroupQuery.InviterInfo =
          MatchListForGroupQuery.InviterInfo.invoke(responseReader)
    }
}
