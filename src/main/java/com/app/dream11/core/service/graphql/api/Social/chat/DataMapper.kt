/*
 * Maps the root Data object of three queries from a ResponseReader. Each mapper forwards the
 * reader to its query's Data factory, which reads the top-level fields, and keeps no state between
 * calls.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Shares its factory and result type with DataResponseMapper, so the two build the same object.
 */
class DataMapper : ResponseFieldMapper<ContestListForGroupQuery.Data?> {
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Data? =
        ContestListForGroupQuery.Data.invoke(responseReader)

    /**
     * Returns a non-null MatchListForGroupQuery.Data, unlike the nullable outer mapper.
     */
    class MatchListForGroup : ResponseFieldMapper<MatchListForGroupQuery.Data> {
      override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Data =
          MatchListForGroupQuery.Data.invoke(responseReader)
    }

    /**
     * Typed as Any, so the caller must cast the result to DynamicContestChatCardQuery.Data.
     */
    class DynamicContestChatCard : ResponseFieldMapper<Any> {
        override fun map(responseReader: ResponseReader): Any = DynamicContestChatCardQuery.Data.invoke(responseReader)
    }
}
