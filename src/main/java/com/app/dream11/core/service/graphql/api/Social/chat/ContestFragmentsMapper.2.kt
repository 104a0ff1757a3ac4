package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates fragment parsing to the generated Fragments factory, keeping the mapper stateless and
 * reusable.
 */
class ContestFragmentsMapper : ResponseFieldMapper<MatchListForGroupQuery.Contest.Fragments> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Contest.Fragments =
      MatchListForGroupQuery.Contest.Fragments.invoke(responseReader)
}
