/*
 * Builds the paging info of a list response for two queries. The reader is passed straight to the
 * matching PageInfo factory.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfoMapper : ResponseFieldMapper<ContestListForGroupQuery.PageInfo?> {
    /**
     * Declared nullable for ContestListForGroupQuery.
     */
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.PageInfo? =
        ContestListForGroupQuery.PageInfo.invoke(responseReader)

    /**
     * Non-null counterpart for MatchListForGroupQuery, stateless like the outer mapper.
     */
    class MatchListForGroup : ResponseFieldMapper<MatchListForGroupQuery.PageInfo> {
      override fun map(responseReader: ResponseReader): MatchListForGroupQuery.PageInfo =
          MatchListForGroupQuery.PageInfo.invoke(responseReader)
    }
}
