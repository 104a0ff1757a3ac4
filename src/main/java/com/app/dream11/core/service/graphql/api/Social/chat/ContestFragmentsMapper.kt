package com.app.dream11.core.service.graphql.api.Social.chat

import o.ResponseMapper
import o.ResponseReader

/**
 * Builds the fragments holder of a Contest from the same reader the Contest itself uses.
 */
class ContestFragmentsMapper : ResponseMapper<ContestListForGroupQuery.Contest.Fragments?> {
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Contest.Fragments? =
        ContestListForGroupQuery.Contest.Fragments.invoke(responseReader)
}
