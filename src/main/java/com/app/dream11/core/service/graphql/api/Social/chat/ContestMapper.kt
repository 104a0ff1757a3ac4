package com.app.dream11.core.service.graphql.api.Social.chat

import o.ResponseMapper
import o.ResponseReader

/**
 * Adapts the Contest factory to the ResponseMapper interface so a reader can build it lazily.
 */
class ContestMapper : ResponseMapper<ContestListForGroupQuery.Contest?> {
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Contest? =
        ContestListForGroupQuery.Contest.invoke(responseReader)
}
