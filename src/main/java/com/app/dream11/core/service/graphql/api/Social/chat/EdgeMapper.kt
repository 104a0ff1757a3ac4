/*
 * Builds one Edge of a paginated contest or match list by forwarding the reader to the query's
 * Edge factory.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeMapper : ResponseFieldMapper<ContestListForGroupQuery.Edge?> {
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Edge? =
        ContestListForGroupQuery.Edge.invoke(responseReader)

    /**
     * The same for MatchListForGroupQuery, with a non-null result type.
     */
    class MatchListForGroup : ResponseFieldMapper<MatchListForGroupQuery.Edge> {
      override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Edge =
          MatchListForGroupQuery.Edge.invoke(responseReader)
    }
}
