package com.app.dream11.core.service.graphql.api.Social.chat

import o.ResponseMapper
import o.ResponseReader

/**
 * Maps the RoundDetails object attached to the query result from its response reader.
 */
class RoundDetailsMapper : ResponseMapper<ContestListForGroupQuery.RoundDetails?> {
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.RoundDetails? =
        ContestListForGroupQuery.RoundDetails.invoke(responseReader)
}
