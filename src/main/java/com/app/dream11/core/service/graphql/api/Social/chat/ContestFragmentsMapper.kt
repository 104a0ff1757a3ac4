/*
 * Adapts the Fragments factories of two query result types to ResponseFieldMapper, so a field
 * reader can build a contest's fragments from the current response position.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestFragmentsMapper : ResponseFieldMapper<ContestListForGroupQuery.Contest.Fragments?> {
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Contest.Fragments? =
        ContestListForGroupQuery.Contest.Fragments.invoke(responseReader)

    /**
     * Does the same for MatchListForGroupQuery, but its result type is non-null, unlike the outer
     * mapper's.
     */
    class MatchListForGroup : ResponseFieldMapper<MatchListForGroupQuery.Contest.Fragments> {
      override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Contest.Fragments =
          MatchListForGroupQuery.Contest.Fragments.invoke(responseReader)
    }
}
