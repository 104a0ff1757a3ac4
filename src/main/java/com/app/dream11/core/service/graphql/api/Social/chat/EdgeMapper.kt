package com.app.dream11.core.service.graphql.api.Social.chat

import o.ResponseMapper
import o.ResponseReader

/**
 * Maps one Edge of the paginated contest list from its response reader.
 */
class EdgeMapper : ResponseMapper<ContestListForGroupQuery.Edge?> {
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Edge? =
        ContestListForGroupQuery.Edge.invoke(responseReader)
}
