package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps the RoundDetails object attached to the query result from its response reader.
 */
class RoundDetailsMapper : ResponseFieldMapper<ContestListForGroupQuery.RoundDetails?> {
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.RoundDetails? =
        ContestListForGroupQuery.RoundDetails.invoke(responseReader)
}
