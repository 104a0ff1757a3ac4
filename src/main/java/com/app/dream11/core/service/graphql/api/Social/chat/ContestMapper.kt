/*
 * Lets ResponseFieldMapper callers build the contest object of three different queries. Each
 * mapper hands the reader's current position straight to the matching Contest factory and holds no
 * state of its own, so one instance can be reused across reads.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the Contest factory to the ResponseFieldMapper interface so a reader can build it lazily.
 */
class ContestMapper : ResponseFieldMapper<ContestListForGroupQuery.Contest?> {
    /**
     * The result type is nullable here, while the nested mappers declare it non-null.
     */
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Contest? =
        ContestListForGroupQuery.Contest.invoke(responseReader)

    /**
     * Same delegation, typed to MatchListForGroupQuery.Contest.
     */
    class MatchListForGroup : ResponseFieldMapper<MatchListForGroupQuery.Contest> {
      override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Contest =
          MatchListForGroupQuery.Contest.invoke(responseReader)
    }

    /**
     * Returns Any rather than a typed contest, so callers must cast the result to
     * DynamicContestChatCardQuery.Contest themselves.
     */
    class DynamicContestChatCard : ResponseFieldMapper<Any> {
        override fun map(responseReader: ResponseReader): Any = DynamicContestChatCardQuery.Contest.invoke(responseReader)
    }
}
