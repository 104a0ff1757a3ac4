/*
 * Adapts GetMatchListForGroup parsing to Apollo's ResponseFieldMapper interface by handing the
 * response reader straight to GetMatchListForGroup.invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetMatchListForGroupMapper : ResponseFieldMapper<MatchListForGroupQuery.GetMatchListForGroup>
    {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.GetMatchListForGroup =
      MatchListForGroupQuery.GetMatchListForGroup.invoke(responseReader)
}
