/*
 * Builds the round details object for two queries by forwarding the ResponseFieldMapper's reader
 * to each query's RoundDetails factory.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RoundDetailsMapper : ResponseFieldMapper<ContestListForGroupQuery.RoundDetails?> {
    /**
     * Declared nullable, while the nested mapper is non-null.
     */
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.RoundDetails? =
        ContestListForGroupQuery.RoundDetails.invoke(responseReader)

    /**
     * Holds no state, so any instance can be reused for every read.
     */
    class MatchListForGroup : ResponseFieldMapper<MatchListForGroupQuery.RoundDetails> {
      override fun map(responseReader: ResponseReader): MatchListForGroupQuery.RoundDetails =
          MatchListForGroupQuery.RoundDetails.invoke(responseReader)
    }
}
