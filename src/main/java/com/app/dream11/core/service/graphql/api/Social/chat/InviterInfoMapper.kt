package com.app.dream11.core.service.graphql.api.Social.chat

import o.ResponseMapper
import o.ResponseReader

/**
 * Maps the InviterInfo object of a contest from its response reader for ResponseMapper callers.
 */
class InviterInfoMapper : ResponseMapper<ContestListForGroupQuery.InviterInfo?> {
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.InviterInfo? =
        ContestListForGroupQuery.InviterInfo.invoke(responseReader)
}
